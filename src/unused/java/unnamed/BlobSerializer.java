/*
 * Stateless encoder shared through INSTANCE: encode casts the object to BlobRecord, reads
 * clearBlob and encryptedBlob through BlobRecordData, and adds them to the EncoderContext under
 * the two FieldKey constants, clearBlob first.
 */
package unnamed;

import java.io.IOException;

public final class BlobSerializer implements ErrorConsumer {
    public static final BlobSerializer INSTANCE = new BlobSerializer();
    public static final FieldKey CLEAR_BLOB = FieldKey.named("clearBlob");
    public static final FieldKey ENCRYPTED_BLOB = FieldKey.named("encryptedBlob");

    @Override
    public final void encode(Object object, Object objectEncoderContext) throws IOException {
        BlobRecord blobRecord = (BlobRecord)object;
        EncoderContext context = (EncoderContext)objectEncoderContext;
        context.add(CLEAR_BLOB, ((BlobRecordData)blobRecord).clearBlob);
        context.add(ENCRYPTED_BLOB, ((BlobRecordData)blobRecord).encryptedBlob);
    }
}

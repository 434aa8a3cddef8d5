package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** The serializer of VoiceFx's effects chain, its nine fields all required. */
public final class ChainSerializer implements gp1, Serializer {
    public static final ChainSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    private static final String[] NAMES = {"comb", "flanger", "echo", "highpass", "treble", "chorus", "tremolo", "gain", "limiter"};

    static {
        INSTANCE = new ChainSerializer();
        bh3 desc = new bh3("ai.openclaw.app.jarvis.VoiceFx.Chain", INSTANCE, NAMES.length);
        for (String name : NAMES) {
            desc.l(name, false);
        }
        descriptor = desc;
    }

    @Override
    public Object a(kv0 decoder) {
        KSerializer[] serializers = b();
        Object[] values = new Object[NAMES.length];
        double gain = 0.0;
        int seen = 0;
        im0 structure = decoder.z(descriptor);
        for (int index; (index = structure.h(descriptor)) != -1; ) {
            if (index < 0 || index >= NAMES.length) {
                throw new UnknownFieldException(index);
            }
            if (index == 7) {
                gain = structure.r(descriptor, 7);
            } else {
                values[index] = structure.t(descriptor, index, serializers[index], values[index]);
            }
            seen |= 1 << index;
        }
        structure.o(descriptor);
        return new ChainConfig(seen, (List) values[0], (Flanger) values[1], (List) values[2], (Highpass) values[3],
                (Treble) values[4], (Chorus) values[5], (Tremolo) values[6], gain, (Limiter) values[8]);
    }

    @Override
    public KSerializer[] b() {
        Lazy[] lists = ChainConfig.serializers;
        return new KSerializer[]{(KSerializer) lists[0].getValue(), Flanger.Companion.serializer(), (KSerializer) lists[2].getValue(),
                Highpass.Companion.serializer(), VoiceFxTrebleSerializer.INSTANCE, Chorus.Companion.serializer(),
                Tremolo.Companion.serializer(), DoubleSerializer.INSTANCE, LimiterSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor c() {
        return descriptor;
    }

    @Override
    public void d(fd4 encoder, Object obj) {
        ChainConfig value = (ChainConfig) obj;
        Object[] values = {value.comb, value.flanger, value.echo, value.highpass, value.treble, value.chorus, value.tremolo, null, value.limiter};
        KSerializer[] serializers = b();
        fd4 structure = encoder.a(descriptor);
        for (int index = 0; index < NAMES.length; index++) {
            if (index == 7) {
                structure.f(descriptor, 7, value.gain);
            } else {
                structure.q(descriptor, index, serializers[index], values[index]);
            }
        }
        structure.v(descriptor);
    }
}

/*
 * Presents a run of nested bit-string elements from a StreamParser as one continuous byte stream.
 * nextBitString reads the next element, and both read methods drain the current segment's stream
 * before moving on to the next segment, until none is left. The first flag lets the first segment
 * be fetched just once. lastPadding holds the padding of the segment just finished, so that a
 * segment following a padded one is refused, which ends the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BitStringInputStream extends InputStream {
    public final StreamParser reader;
    public InputStream currentStream;
    public BitStringPart currentSegment;
    public boolean first = true;
    public int lastPadding = 0;

    public BitStringInputStream(StreamParser parser) {
    	this.reader = parser;
    }

    public final BitStringPart nextBitString() throws IOException {
    	StreamParser parser = this.reader;
    	int tag = ((BoundedInput) parser.input).read();
    	ParsedElement nested;
    	// A negative tag means the input is exhausted, so nothing is parsed and the null result
    	// ends the stream.
    	if (tag < 0) {
	        nested = null;
    	} else {
	        nested = parser.readObject(tag);
    	}
    	if (nested == null) {
	        return null;
    	}
    	if (nested instanceof BitStringPart) {
	        // Padding is allowed only on the last segment: if the previous one had pad bits, this
	        // one is reported and null is returned instead.
	        if (lastPadding == 0) {
		        return (BitStringPart)nested;
	        }
	        Logger2.report("only the last nested bitstring can have padding");
	        return null;
    	}
    	Logger2.reportType(nested.getClass(), "unknown object encountered: ");
    	return null;
    }
    
    public int read(final byte[] array, int i, int length) throws IOException {
    	int read2 = 0;
    	if (this.currentStream == null) {
	        if (!this.first) {
		        return -1;
	        }
	        this.currentSegment = this.nextBitString();
	        if (this.currentSegment == null) {
		        return -1;
	        }
	        this.first = false;
	        this.currentStream = this.currentSegment.openStream();
    	}

    	// Fills the buffer across segment boundaries: asking for 10 bytes when the current segment
    	// has 4 left and the next has 6 returns 10 from a single call.
    	while (true) {
	        int read = this.currentStream.read(array, i + read2, length - read2);
	        if (read >= 0) {
		        read2 += read;
		        if (read2 == length) {
			        return read2;
		        }
		        continue;
	        }
	        this.lastPadding = this.currentSegment.padBits();
	        this.currentSegment = this.nextBitString();
	        if (this.currentSegment == null) {
		        this.currentStream = null;
		        // At the end of all segments, bytes already copied are returned; only a call that
		        // copied nothing returns -1.
		        if (read2 < 1) {
			        break;
		        }
		        return read2;
	        }
	        this.currentStream = this.currentSegment.openStream();
    	}
    	return -1;
    }
    public int read() throws IOException {
    	if (this.currentStream == null) {
	        if (!this.first) {
		        return -1;
	        }
	        this.currentSegment = this.nextBitString();
	        if (this.currentSegment == null) {
		        return -1;
	        }
	        this.first = false;
	        this.currentStream = this.currentSegment.openStream();
    	}

    	while (true) {
	        final int read = this.currentStream.read();
	        if (read >= 0) {
		        return read;
	        }
	        this.lastPadding = this.currentSegment.padBits();
	        this.currentSegment = this.nextBitString();
	        if (this.currentSegment == null) {
    		    this.currentStream = null;
		        return -1;
    		}

    		this.currentStream = this.currentSegment.openStream();
    	}
    }
}

/*
 * Holds the nine settings of an audio effect chain: comb and echo lists, flanger, highpass,
 * treble, chorus, tremolo, a gain value and a limiter. The static block prepares a nine-slot
 * serializer table in constructor order, and the constructor builds an instance from decoded
 * fields, rejecting any field set that lacks one of the nine. Equality, hashing and the text form
 * cover all nine fields.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class ChainConfig
{
    public static final ChainConfigCompanion Companion;
    /**
     * Nine slots, one per property in constructor order; only slots 0 and 2 are filled, which line
     * up with the two List fields comb and echo.
     */
    public static final Lazy[] serializers;
    public final List comb;
    public final Flanger flanger;
    public final List echo;
    public final Highpass highpass;
    public final Treble treble;
    public final Chorus chorus;
    public final Tremolo tremolo;
    public final double gain;
    public final Limiter limiter;
    
    static {
        Companion = new ChainConfigCompanion();
        final LazySerializerFactory factory = new LazySerializerFactory(12);
        // PUBLICATION mode lets concurrent first reads each run the factory, with the first stored
        // result becoming the shared value.
        final LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[] { LazyKt.lazy(mode, factory), null, LazyKt.lazy(mode, new LazySerializerFactory(13)), null, null, null, null, null, null };
    }
    
    public ChainConfig(final int seen, final List comb, final Flanger flanger, final List echo, final Highpass highpass, final Treble treble, final Chorus chorus, final Tremolo tremolo, final double gain, final Limiter limiter) {
        // Each of the nine properties sets one bit in seen, and 0x1FF (511) is all nine. For
        // example, seen=0x0FF lacks bit 8, the limiter, so the missing-fields helper is called
        // with the serializer's descriptor.
        if (0x1FF != (seen & 0x1FF)) {
            SerialUtil.throwMissingFields(seen, 511, ChainSerializer.INSTANCE.c());
            throw null;
        }
        this.comb = comb;
        this.flanger = flanger;
        this.echo = echo;
        this.highpass = highpass;
        this.treble = treble;
        this.chorus = chorus;
        this.tremolo = tremolo;
        this.gain = gain;
        this.limiter = limiter;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChainConfig)) {
            return false;
        }
        final ChainConfig chainConfig = (ChainConfig)o;
        // Gain uses Double.compare, so NaN equals NaN, while 0.0 and -0.0 count as different.
        return Intrinsics.areEqual(this.comb, chainConfig.comb) && Intrinsics.areEqual(this.flanger, chainConfig.flanger) && Intrinsics.areEqual(this.echo, chainConfig.echo) && Intrinsics.areEqual(this.highpass, chainConfig.highpass) && Intrinsics.areEqual(this.treble, chainConfig.treble) && Intrinsics.areEqual(this.chorus, chainConfig.chorus) && Intrinsics.areEqual(this.tremolo, chainConfig.tremolo) && Double.compare(this.gain, chainConfig.gain) == 0 && Intrinsics.areEqual(this.limiter, chainConfig.limiter);
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 before each
        // next field is added; comb is the innermost term and limiter is added last.
        return this.limiter.hashCode() + HashUtils.combineHash(this.gain, (this.tremolo.hashCode() + (this.chorus.hashCode() + (this.treble.hashCode() + (this.highpass.hashCode() + FormatUtils.combineHash(this.echo, (this.flanger.hashCode() + this.comb.hashCode() * 31) * 31, 31)) * 31) * 31) * 31) * 31, 31);
    }
    
    @Override
    public final String toString() {
        // The text form is labelled "Chain", not the class name.
        return "Chain(comb=" + this.comb + ", flanger=" + this.flanger + ", echo=" + this.echo + ", highpass=" + this.highpass + ", treble=" + this.treble + ", chorus=" + this.chorus + ", tremolo=" + this.tremolo + ", gain=" + this.gain + ", limiter=" + this.limiter + ")";
    }
}

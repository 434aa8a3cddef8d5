package unnamed

import kotlinx.serialization.Serializable

/** VoiceFx's pitch stage: the whole voice [semitones] higher (or lower), its length kept. */
@Serializable data class PitchSettings(val semitones: Double)

/** VoiceFx's fork stage: a second voice [semitones] off the first, mixed in at [mix]. */
@Serializable data class ForkSettings(val semitones: Double, val mix: Double)

/** A delay of the chain: a comb filter fed back at [gain], or an echo at [gain], [delayMs] late. */
@Serializable data class DelayTap(val delayMs: Double, val gain: Double)

/** The chain's flanger: the voice and itself delayed by 0 to [depthMs], swept [rateHz] times a second. */
@Serializable data class Flanger(val rateHz: Double, val depthMs: Double)

/** The chain's high-pass: one pole at [hz]. */
@Serializable data class Highpass(val hz: Double)

/** The chain's chorus: the voice and itself delayed by 20 ms, swinging by [depthMs] at [rateHz]. */
@Serializable data class Chorus(val rateHz: Double, val depthMs: Double)

/** The chain's tremolo: the level dipping by up to [depth] (0 to 1), [rateHz] times a second. */
@Serializable data class Tremolo(val rateHz: Double, val depth: Double)

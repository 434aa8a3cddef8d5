package unnamed

/** A vibration waveform: on/off timings in ms and, for a motor with amplitude control, their amplitudes. */
open class BuzzPattern(@JvmField val timings: LongArray, @JvmField val amplitudes: IntArray?)

/** BuzzPattern under the name MultiActionLambda's start and stop buzzes build it by. */
class HapticPattern(timings: LongArray, amplitudes: IntArray?) : BuzzPattern(timings, amplitudes)

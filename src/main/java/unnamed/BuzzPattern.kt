package unnamed

/** A vibration waveform: on/off timings in ms and, for a motor with amplitude control, their amplitudes. */
class BuzzPattern(@JvmField val timings: LongArray, @JvmField val amplitudes: IntArray?)

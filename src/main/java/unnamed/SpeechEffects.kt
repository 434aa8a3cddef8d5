package unnamed

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin

/**
 * Runs a voice's effects over its samples, stage by stage in VoiceFx's field order (pitch,
 * intonation, fork, then the chain in its own order), each a plain textbook effect. The speech
 * stage's rates are applied by text-to-speech and the playback, not here.
 */
object SpeechEffects {
  @JvmStatic
  fun apply(samples: FloatArray, sampleRate: Int, fx: VoiceFx): FloatArray {
    val sr = sampleRate.toDouble()
    var x = samples
    x = shift(x, sr) { semitones(fx.pitch.semitones) }
    // Intonation: the pitch falls from ratioMax by k a second, down to ratioMin.
    val tone = fx.intonation
    x = shift(x, sr) { n -> (tone.ratioMax - tone.k * n / sr).coerceIn(tone.ratioMin, tone.ratioMax) }
    val forked = shift(x, sr) { semitones(fx.fork.semitones) }
    x = FloatArray(x.size) { x[it] + (fx.fork.mix * forked[it]).toFloat() }
    val chain = fx.chain
    for (comb in chain.comb.filterIsInstance<DelayTap>()) {
      val d = delay(comb.delayMs, sr)
      val y = x.copyOf()
      for (n in d until y.size) y[n] += (comb.gain * y[n - d]).toFloat()
      x = y
    }
    x = sweep(x, sr, chain.flanger.rateHz, 0.0, chain.flanger.depthMs)
    for (echo in chain.echo.filterIsInstance<DelayTap>()) {
      val d = delay(echo.delayMs, sr)
      val dry = x
      x = FloatArray(dry.size) { n -> if (n >= d) dry[n] + (echo.gain * dry[n - d]).toFloat() else dry[n] }
    }
    x = highpass(x, sr, chain.highpass.hz)
    // Treble shelf: the part above the corner, raised (or lowered) by gainDb.
    val high = highpass(x, sr, chain.treble.value)
    val boost = 10.0.pow(chain.treble.gainDb / 20) - 1
    x = FloatArray(x.size) { x[it] + (boost * high[it]).toFloat() }
    x = sweep(x, sr, chain.chorus.rateHz, 20.0, chain.chorus.depthMs)
    val trem = chain.tremolo
    x = FloatArray(x.size) { n -> (x[n] * (1 - trem.depth * (1 + sin(2 * PI * trem.rateHz * n / sr)) / 2)).toFloat() }
    x = FloatArray(x.size) { (x[it] * chain.gain).toFloat() }
    return limit(x, sr, chain.limiter)
  }

  private fun semitones(value: Double) = 2.0.pow(value / 12)

  private fun delay(ms: Double, sr: Double) = max(1, (ms * sr / 1000).toInt())

  /** The sample at fractional position [at], linearly interpolated; silence outside. */
  private fun at(x: FloatArray, at: Double): Double {
    if (at < 0 || at > x.size - 1) return 0.0
    val i = at.toInt()
    val f = at - i
    return x[i] * (1 - f) + (if (i + 1 < x.size) x[i + 1] else 0f) * f
  }

  /**
   * Delay-line pitch shifter: two read heads 50 ms apart move through the signal at the ratio's
   * speed, each faded in and out (sine squared) so their sum keeps the level.
   */
  private fun shift(x: FloatArray, sr: Double, ratio: (Int) -> Double): FloatArray {
    val window = 0.05 * sr
    var phase = 0.0
    return FloatArray(x.size) { n ->
      phase = (phase + (1 - ratio(n)) / window).mod(1.0)
      val second = (phase + 0.5).mod(1.0)
      val a = sin(PI * phase)
      val b = sin(PI * second)
      (a * a * at(x, n - phase * window) + b * b * at(x, n - second * window)).toFloat()
    }
  }

  /** The voice mixed half and half with itself delayed by [baseMs] plus 0 to [depthMs], swept at [rateHz]. */
  private fun sweep(x: FloatArray, sr: Double, rateHz: Double, baseMs: Double, depthMs: Double) =
    FloatArray(x.size) { n ->
      val ms = baseMs + depthMs * (1 + sin(2 * PI * rateHz * n / sr)) / 2
      ((x[n] + at(x, n - ms * sr / 1000)) / 2).toFloat()
    }

  /** One-pole high-pass: y[n] = a (y[n-1] + x[n] - x[n-1]), a = RC / (RC + dt). */
  private fun highpass(x: FloatArray, sr: Double, hz: Double): FloatArray {
    val rc = 1 / (2 * PI * hz)
    val a = rc / (rc + 1 / sr)
    val y = FloatArray(x.size)
    for (n in 1 until x.size) y[n] = (a * (y[n - 1] + x[n] - x[n - 1])).toFloat()
    return y
  }

  /**
   * Compressor with a soft knee: the level (in dB, followed with the attack and release times)
   * above the threshold is divided by the ratio.
   */
  private fun limit(x: FloatArray, sr: Double, l: Limiter): FloatArray {
    val attack = exp(-1 / (max(l.attackS, 1e-4) * sr))
    val release = exp(-1 / (max(l.releaseS, 1e-4) * sr))
    var env = -120.0
    return FloatArray(x.size) { n ->
      val level = 20 * log10(max(abs(x[n].toDouble()), 1e-6))
      env = if (level > env) attack * env + (1 - attack) * level else release * env + (1 - release) * level
      val over = env - l.thresholdDb
      val slope = 1 / l.ratio - 1
      val reduction = when {
        2 * over < -l.kneeDb -> 0.0
        2 * abs(over) <= l.kneeDb -> slope * (over + l.kneeDb / 2).pow(2) / (2 * l.kneeDb)
        else -> slope * over
      }
      (x[n] * 10.0.pow(reduction / 20)).toFloat()
    }
  }
}

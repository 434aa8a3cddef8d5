/*
 * Immutable text-to-speech request: required text plus thirteen optional settings, where null
 * means the setting was not given. toString, hashCode and equals all walk the same fourteen fields
 * in declaration order, so adding a field means updating all three and both constructors. The
 * plain constructor stores its arguments as given, while the mask constructor, used with
 * TalkSpeakSerializer, keeps only the fields whose presence bit is set and rejects input without
 * text.
 */
package unnamed;

public final class TalkSpeakRequest {
   public static final TalkSpeakCompanion Companion = new TalkSpeakCompanion();
   /**
    * Must be non-null: hashCode calls text.hashCode() without a null check.
    */
   public final String text;
   public final String voiceId;
   public final String modelId;
   public final String outputFormat;
   /**
    * Numeric and boolean settings are boxed so that null can mean not set.
    */
   public final Double speed;
   public final Integer rateWpm;
   public final Double stability;
   public final Double similarity;
   public final Double style;
   public final Boolean speakerBoost;
   public final Long seed;
   public final String normalize;
   public final String language;
   public final Integer latencyTier;

   @Override
   public String toString() {
      StringBuilder builder = BuilderUtil.start("TalkSpeakRequest(text=", this.text, ", voiceId=", this.voiceId, ", modelId=");
      StringUtils.appendAll(builder, this.modelId, ", outputFormat=", this.outputFormat, ", speed=");
      // StringBuilder.append of a null boxed value writes "null", so unset settings show as e.g.
      // "speed=null".
      return builder.append(this.speed).append(", rateWpm=").append(this.rateWpm).append(", stability=").append(this.stability).append(", similarity=")
            .append(this.similarity).append(", style=").append(this.style).append(", speakerBoost=").append(this.speakerBoost).append(", seed=").append(this.seed)
            .append(", normalize=").append(this.normalize).append(", language=").append(this.language).append(", latencyTier=").append(this.latencyTier)
            .append(")").toString();
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier fold where each null field adds 0; with only text set the result is
      // text.hashCode() times 31 to the 13th power, wrapping on int overflow.
      int result = this.text.hashCode() * 31;
      String voiceId = this.voiceId;
      result = (result + (voiceId == null ? 0 : voiceId.hashCode())) * 31;
      String modelId = this.modelId;
      result = (result + (modelId == null ? 0 : modelId.hashCode())) * 31;
      String outputFormat = this.outputFormat;
      result = (result + (outputFormat == null ? 0 : outputFormat.hashCode())) * 31;
      Double speed = this.speed;
      result = (result + (speed == null ? 0 : speed.hashCode())) * 31;
      Integer rateWpm = this.rateWpm;
      result = (result + (rateWpm == null ? 0 : rateWpm.hashCode())) * 31;
      Double stability = this.stability;
      result = (result + (stability == null ? 0 : stability.hashCode())) * 31;
      Double similarity = this.similarity;
      result = (result + (similarity == null ? 0 : similarity.hashCode())) * 31;
      Double style = this.style;
      result = (result + (style == null ? 0 : style.hashCode())) * 31;
      Boolean speakerBoost = this.speakerBoost;
      result = (result + (speakerBoost == null ? 0 : speakerBoost.hashCode())) * 31;
      Long seed = this.seed;
      result = (result + (seed == null ? 0 : seed.hashCode())) * 31;
      String normalize = this.normalize;
      result = (result + (normalize == null ? 0 : normalize.hashCode())) * 31;
      String language = this.language;
      result = (result + (language == null ? 0 : language.hashCode())) * 31;
      Integer latencyTier = this.latencyTier;
      return result + (latencyTier == null ? 0 : latencyTier.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      // Identity and type checks come first, then fields are compared in declaration order and the
      // first mismatch returns false; the field set must match hashCode's.
      if (this == other) {
         return true;
      } else if (!(other instanceof TalkSpeakRequest)) {
         return false;
      } else {
         TalkSpeakRequest request = (TalkSpeakRequest) other;
         if (!ObjectEquality.areEqual(this.text, request.text)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.voiceId, request.voiceId)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.modelId, request.modelId)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.outputFormat, request.outputFormat)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.speed, request.speed)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.rateWpm, request.rateWpm)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.stability, request.stability)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.similarity, request.similarity)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.style, request.style)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.speakerBoost, request.speakerBoost)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.seed, request.seed)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.normalize, request.normalize)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.language, request.language)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.latencyTier, request.latencyTier)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Performs no validation; callers must supply non-null text.
    */
   public TalkSpeakRequest(String text, String voiceId, String modelId, String outputFormat, Double speed, Integer rateWpm, Double stability, Double similarity, Double style, Boolean speakerBoost, Long seed, String normalize, String language, Integer latencyTier) {
      super();
      this.text = text;
      this.voiceId = voiceId;
      this.modelId = modelId;
      this.outputFormat = outputFormat;
      this.speed = speed;
      this.rateWpm = rateWpm;
      this.stability = stability;
      this.similarity = similarity;
      this.style = style;
      this.speakerBoost = speakerBoost;
      this.seed = seed;
      this.normalize = normalize;
      this.language = language;
      this.latencyTier = latencyTier;
   }

   // Deserialization constructor: each bit of the mask marks the matching field as present; the text field is required.
   public TalkSpeakRequest(int mask, String text, String voiceId, String modelId, String outputFormat, Double speed, Integer rateWpm, Double stability, Double similarity, Double style, Boolean speakerBoost, Long seed, String normalize, String language, Integer latencyTier) {
      super();
      // Bit value 1 marks text; without it SerialUtil.fail reports the missing field against the
      // serializer's descriptor.
      if ((mask & 1) == 0) {
         SerialUtil.fail(mask, 1, TalkSpeakSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.text = text;
         // Bit value 2 to the n marks the n-th field after text, e.g. mask 17 (16 + 1) keeps text
         // and speed and forces every other optional field to null even if an argument was passed.
         if ((mask & 2) == 0) {
            this.voiceId = null;
         } else {
            this.voiceId = voiceId;
         }

         if ((mask & 4) == 0) {
            this.modelId = null;
         } else {
            this.modelId = modelId;
         }

         if ((mask & 8) == 0) {
            this.outputFormat = null;
         } else {
            this.outputFormat = outputFormat;
         }

         if ((mask & 16) == 0) {
            this.speed = null;
         } else {
            this.speed = speed;
         }

         if ((mask & 32) == 0) {
            this.rateWpm = null;
         } else {
            this.rateWpm = rateWpm;
         }

         if ((mask & 64) == 0) {
            this.stability = null;
         } else {
            this.stability = stability;
         }

         if ((mask & 128) == 0) {
            this.similarity = null;
         } else {
            this.similarity = similarity;
         }

         if ((mask & 256) == 0) {
            this.style = null;
         } else {
            this.style = style;
         }

         if ((mask & 512) == 0) {
            this.speakerBoost = null;
         } else {
            this.speakerBoost = speakerBoost;
         }

         if ((mask & 1024) == 0) {
            this.seed = null;
         } else {
            this.seed = seed;
         }

         if ((mask & 2048) == 0) {
            this.normalize = null;
         } else {
            this.normalize = normalize;
         }

         if ((mask & 4096) == 0) {
            this.language = null;
         } else {
            this.language = language;
         }

         // 8192 is the highest bit checked, so any higher bits in the mask have no effect.
         if ((mask & 8192) == 0) {
            this.latencyTier = null;
         } else {
            this.latencyTier = latencyTier;
         }

      }
   }
}

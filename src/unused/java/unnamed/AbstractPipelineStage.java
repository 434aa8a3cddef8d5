/*
 * An abstract y75 subtype whose constructors either pass a q85 source up or pass nothing.
 */
package unnamed;

public abstract class AbstractPipelineStage extends y75 {
   public AbstractPipelineStage() {
   }

   public AbstractPipelineStage(q85 source) {
      super(source);
   }
}

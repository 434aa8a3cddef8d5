package unnamed;

import android.content.Context;

/**
 * Keeps the local state of UpdateManager.fetchLatest across suspension in public fields, and hands
 * control back to that method when resumed.
 */
public final class RequestContinuation extends tp0 {
   
   public int flags;
   public int mode;
   public Context appContext;
   public Context appContext2;
   public kz2 base;
   public AppSettings config;
   public Object data;
   public int label;
   public String name;
   public final UpdateManager owner;
   public String token;

   public RequestContinuation(UpdateManager owner, tp0 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object t(Object result) {
      // Stores the resumed value and sets the top bit of label, then re-enters fetchLatest with
      // this same object so that method can read both.
      this.data = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchLatest(null, this);
   }
}

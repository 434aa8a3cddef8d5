/*
 * Draws the QR setup section of a connection screen as a Compose content function. It shows an
 * instruction text, a command hint, a full-width scan button, a confirmation of the scanned value
 * when there is one, a bordered card that toggles the setup sheet, an animated form that depends
 * on the sheet flag, and a status line when there is one. Every value and callback is captured at
 * construction. e() reads them on each composition and passes the form values and their change
 * callbacks on to SetupForm.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;

public final class QrCaptureScreen implements ContentFunction {
   public final MainAction onScan;
   public final String scannedValue;
   public final Callback setShowSheet;
   /**
    * Current sheet flag. Together with setShowSheet it is the input for the card's click handler,
    * and it is also passed to the card header and to the animated form.
    */
   public final boolean showSheet;
   public final String statusText;
   public final SetupMode mode;
   public final Callback onModeChange;
   public final String setupCode;
   public final Callback onSetupCodeChange;
   public final String host;
   public final Callback onHostChange;
   public final boolean tls;
   public final String port;
   public final Callback onPortChange;
   public final String token;
   public final Callback onTokenChange;
   public final String password;
   public final Callback onPasswordChange;
   public final String passwordError;
   public final Callback onTlsToggle;

   public QrCaptureScreen(MainAction onScan, String scannedValue, Callback setShowSheet, boolean showSheet, String statusText, SetupMode mode, Callback onModeChange, String setupCode, Callback onSetupCodeChange, String host, Callback onHostChange, boolean tls, String port, Callback onPortChange, String token, Callback onTokenChange, String password, Callback onPasswordChange, String passwordError, Callback onTlsToggle) {
      this.onScan = onScan;
      this.scannedValue = scannedValue;
      this.setShowSheet = setShowSheet;
      this.showSheet = showSheet;
      this.statusText = statusText;
      this.mode = mode;
      this.onModeChange = onModeChange;
      this.setupCode = setupCode;
      this.onSetupCodeChange = onSetupCodeChange;
      this.host = host;
      this.onHostChange = onHostChange;
      this.tls = tls;
      this.port = port;
      this.onPortChange = onPortChange;
      this.token = token;
      this.onTokenChange = onTokenChange;
      this.password = password;
      this.onPasswordChange = onPasswordChange;
      this.passwordError = passwordError;
      this.onTlsToggle = onTlsToggle;
   }

   @Override
   public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
      ti0 animatedScope = (ti0)scopeArg;
      jm1 composer = (jm1)composerArg;
      int changed = (Integer)changedArg;
      // When bits 1 and 2 of changed (mask 6) are clear, they are filled from composer.f on the
      // scope: 4 if it returns true, 2 if not; e.g. changed 0 with a true result gives dirty 4.
      int dirty = (changed & 6) == 0 ? changed | (composer.f(animatedScope) ? 4 : 2) : changed;
      // 0x13 keeps bits 1, 2 and 16, and the test is false only when bits 2 and 16 are set without
      // bit 1: dirty 18 goes to the composer.V() branch, while dirty 4 runs the body.
      if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
         vp4 textStyle = fv2.h;
         ap4.b("Run `openclaw qr` on your gateway host, then scan the code with this device. For Tailscale or public hosts, use wss:// or Tailscale Serve.", null, fv2.p(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
         so5.b("openclaw qr", composer, 6);
         Modifier base = Modifier.Companion;
         Modifier buttonModifier = DpModifiers.size(SizeKt.fillMaxWidth(base, 1.0F), 48.0F);
         Shape buttonShape = CornerShapes.rounded(12.0F);
         lz buttonColors = so5.X(composer);
         gn5.a(this.onScan, buttonModifier, false, buttonShape, buttonColors, null, null, null, je5.j, composer, 805306416, 484);
         String scanned = this.scannedValue;
         // The confirmation text and value are shown only for a non-null value for which
         // StringUtils.M returns false; the same test is used for the status text further down.
         if (scanned != null && !StringUtils.M(scanned)) {
            // Each branch calls a0 with its own key and then p(false), and the empty branch makes
            // the same pair of calls, so both paths have the same call shape.
            composer.a0(1668232076);
            ap4.b("QR captured. Review endpoint below.", null, fv2.l(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
            so5.F(scanned, composer, 0);
            composer.p(false);
         } else {
            composer.a0(1668393524);
            composer.p(false);
         }

         Modifier cardModifier = SizeKt.fillMaxWidth(base, 1.0F);
         Shape cardShape = CornerShapes.rounded(12.0F);
         long cardColor = fv2.g(composer);
         BorderStroke border = BorderStrokes.of(1.0F, fv2.f(composer));
         Callback toggle = this.setShowSheet;
         boolean toggleChanged = composer.f(toggle);
         boolean showSheet = this.showSheet;
         // Uses a bitwise | rather than ||, so composer.g is called on every pass even when
         // composer.f has already returned true.
         boolean invalid = toggleChanged | composer.g(showSheet);
         // remembered click handler, rebuilt when the callback or the flag changes
         Object onToggle = composer.P();
         if (invalid || onToggle == dm0.a) {
            onToggle = new SetupCardToggle(toggle, showSheet, 0);
            composer.k0(onToggle);
         }

         // The card's content is a SetupCardHeader built from the same showSheet value as the
         // click handler, so the header and the toggle always agree.
         cg4.b((MainAction)onToggle, cardModifier, false, cardShape, cardColor, 0L, 0.0F, border, null, xp5.e(-2143618749, new SetupCardHeader(2, showSheet), composer), composer, 48, 740);
         // dirty & 14 passes on the scope bits computed above, OR'ed with 1572864; e.g. dirty 4
         // gives 1572868. SetupForm also receives the scanned value, so the form can use the
         // captured endpoint.
         hv0.b(animatedScope, showSheet, null, null, null, null, xp5.e(-1722014890, new SetupForm(this.mode, this.onModeChange, this.setupCode, this.onSetupCodeChange, scanned, this.host, this.onHostChange, this.tls, this.port, this.onPortChange, this.token, this.onTokenChange, this.password, this.onPasswordChange, this.passwordError, this.onTlsToggle), composer), composer, dirty & 14 | 1572864);
         String status = this.statusText;
         if (status != null && !StringUtils.M(status)) {
            composer.a0(1675444536);
            // The status line uses the fv2.i style and takes no fixed flag (0), unlike the earlier
            // texts, which use fv2.h and 6.
            ap4.b(status, null, fv2.r(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, fv2.i, composer, 0, 0, 131066);
            composer.p(false);
         } else {
            composer.a0(1675532948);
            composer.p(false);
         }
      } else {
         composer.V();
      }

      // Always returns Unit, because all output goes through the composer.
      return Unit.INSTANCE;
   }
}

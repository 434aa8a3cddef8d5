package unnamed;

/**
 * Holds every value the QR setup card reads, so e() can rebuild the card from the same inputs on
 * each pass.
 */
public final class QrCaptureScreen implements ContentFunction {
   public final MainAction modifier;
   public final String scannedValue;
   public final Callback sheetState;
   public final boolean showSheet;
   public final String statusText;
   public final SetupMode viewModel;
   public final Callback dialogState;
   public final String cardTitle;
   public final Callback pagerState;
   public final String hint;
   public final Callback listState;
   public final boolean enabled;
   public final String label;
   public final Callback focusState;
   public final String subtitle;
   public final Callback actionState;
   public final String footer;
   public final Callback bannerState;
   public final String badge;
   public final Callback toolbarState;

   public QrCaptureScreen(MainAction modifier, String scannedValue, Callback sheetState, boolean showSheet, String statusText, SetupMode viewModel, Callback dialogState, String cardTitle, Callback pagerState, String hint, Callback listState, boolean enabled, String label, Callback focusState, String subtitle, Callback actionState, String footer, Callback bannerState, String badge, Callback toolbarState) {
      this.modifier = modifier;
      this.scannedValue = scannedValue;
      this.sheetState = sheetState;
      this.showSheet = showSheet;
      this.statusText = statusText;
      this.viewModel = viewModel;
      this.dialogState = dialogState;
      this.cardTitle = cardTitle;
      this.pagerState = pagerState;
      this.hint = hint;
      this.listState = listState;
      this.enabled = enabled;
      this.label = label;
      this.focusState = focusState;
      this.subtitle = subtitle;
      this.actionState = actionState;
      this.footer = footer;
      this.bannerState = bannerState;
      this.badge = badge;
      this.toolbarState = toolbarState;
   }

   @Override
   public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
      ti0 animatedScope = (ti0)scopeArg;
      jm1 composer = (jm1)composerArg;
      int changed = (Integer)changedArg;
      // When the caller left the scope bits unset (changed & 6 == 0), the composer is asked and 4
      // (changed) or 2 (same) is merged in.
      int dirty = (changed & 6) == 0 ? changed | (composer.f(animatedScope) ? 4 : 2) : changed;
      // The body runs unless the masked flags equal 18. Otherwise the composer.V() branch handles
      // the skipped pass.
      if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
         vp4 textStyle = fv2.h;
         ap4.b("Run `openclaw qr` on your gateway host, then scan the code with this device. For Tailscale or public hosts, use wss:// or Tailscale Serve.", null, fv2.p(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
         so5.b("openclaw qr", composer, 6);
         hv2 base = hv2.a;
         kv2 buttonModifier = x74.e(x74.c(base, 1.0F), 48.0F);
         ou3 buttonShape = pu3.a(12.0F);
         lz buttonColors = so5.X(composer);
         gn5.a(this.modifier, buttonModifier, false, buttonShape, buttonColors, null, null, null, je5.j, composer, 805306416, 484);
         // The scanned value is passed on to SetupForm even when it is blank. Only the
         // confirmation text depends on it being non-blank.
         String scanned = this.scannedValue;
         if (scanned != null && !StringUtils.M(scanned)) {
            // Each branch opens and closes its own keyed group, the empty one included, so both
            // layouts keep the same group structure.
            composer.a0(1668232076);
            ap4.b("QR captured. Review endpoint below.", null, fv2.l(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
            so5.F(scanned, composer, 0);
            composer.p(false);
         } else {
            composer.a0(1668393524);
            composer.p(false);
         }

         kv2 cardModifier = x74.c(base, 1.0F);
         ou3 cardShape = pu3.a(12.0F);
         long cardColor = fv2.g(composer);
         uw border = uf5.a(1.0F, fv2.f(composer));
         Callback toggle = this.sheetState;
         boolean toggleChanged = composer.f(toggle);
         boolean showSheet = this.showSheet;
         // Non-short-circuit | makes both comparisons run every pass, so the composer always sees
         // the same sequence of calls.
         boolean invalid = toggleChanged | composer.g(showSheet);
         // remembered click handler, rebuilt when the callback or the flag changes
         Object onToggle = composer.P();
         if (invalid || onToggle == dm0.a) {
            onToggle = new f73(toggle, showSheet, 0);
            composer.k0(onToggle);
         }

         cg4.b((MainAction)onToggle, cardModifier, false, cardShape, cardColor, 0L, 0.0F, border, null, xp5.e(-2143618749, new ef0(2, showSheet), composer), composer, 48, 740);
         // The animated section shows while showSheet is true. dirty & 14 forwards only the
         // scope's change bits.
         hv0.b(animatedScope, showSheet, null, null, null, null, xp5.e(-1722014890, new SetupForm(this.viewModel, this.dialogState, this.cardTitle, this.pagerState, scanned, this.hint, this.listState, this.enabled, this.label, this.focusState, this.subtitle, this.actionState, this.footer, this.bannerState, this.badge, this.toolbarState), composer), composer, dirty & 14 | 1572864);
         String status = this.statusText;
         // The status line is drawn only for non-null, non-blank text, and its branch keeps a
         // balanced group like the one above.
         if (status != null && !StringUtils.M(status)) {
            composer.a0(1675444536);
            ap4.b(status, null, fv2.r(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, fv2.i, composer, 0, 0, 131066);
            composer.p(false);
         } else {
            composer.a0(1675532948);
            composer.p(false);
         }
      } else {
         composer.V();
      }

      return zw4.a;
   }
}

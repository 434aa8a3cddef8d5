package ai.openclaw.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.a72;
import unnamed.AssistRequest;
import unnamed.ActivityCoroutine;
import unnamed.bt3;
import unnamed.cn5;
import unnamed.ViewModelProducer;
import unnamed.JarvisAssistBridge;
import unnamed.HomeTab;
import unnamed.gq3;
import unnamed.i93;
import unnamed.ik0;
import unnamed.jg0;
import unnamed.jk0;
import unnamed.NodeCommandHandler;
import unnamed.kz2;
import unnamed.NodeViewModel;
import unnamed.np5;
import unnamed.o32;
import unnamed.ResultCallback;
import unnamed.ChatSource;
import unnamed.DefaultHandler;
import unnamed.DoorRecord;
import unnamed.sd4;
import unnamed.AddResult;
import unnamed.tb4;
import unnamed.u4;
import unnamed.JarvisWebViewBridge;
import unnamed.UrlUtils;
import unnamed.ThemeMode;
import unnamed.vk0;
import unnamed.wr5;
import unnamed.xr5;
import unnamed.xw;
import unnamed.yl0;
import unnamed.LinkResolver;
import unnamed.ys3;
import unnamed.zd4;
import unnamed.MainContent;
import unnamed.ThemeModeCompanion;
import unnamed.zw4;

/**
 * Host activity: routes assist, ask, open, install-update and pairing intents to the node view
 * model, and hosts the composed UI.
 */
public final class MainActivity extends ik0 {
  public static final int STABILITY = 0;
  public final NodeCommandHandler viewModelDelegate;
  public boolean hasStarted;
  public NodeCommandHandler activityHolder;
  public final u4 speechLauncher;
  public boolean hasPendingIntent;

  /**
   * Only wires the view model delegate and the speech launcher here; the view model itself is
   * built on first getViewModel() call.
   */
  public MainActivity() {
    super();
    ViewModelProducer factoryProducer = new ViewModelProducer(0, this);
    jg0 viewModelClass = gq3.a(NodeViewModel.class);
    ViewModelProducer storeProducer = new ViewModelProducer(1, this);
    ViewModelProducer extrasProducer = new ViewModelProducer(2, this);
    NodeCommandHandler viewModelLazy = new NodeCommandHandler();
    viewModelLazy.first = viewModelClass;
    viewModelLazy.second = storeProducer;
    viewModelLazy.third = factoryProducer;
    viewModelLazy.fourth = extrasProducer;
    this.viewModelDelegate = viewModelLazy;
    ResultCallback callback = new ResultCallback(3);
    u4 launcher = this.k(new a72(10), callback);
    this.speechLauncher = launcher;
  }

  public final NodeViewModel getViewModel() {
    return (NodeViewModel) this.viewModelDelegate.getValue();
  }

  /**
   * The stored intent's ASSIST action is swapped for MAIN before anything else, so a later
   * getIntent() never starts speech input again.
   */
  public final void handleAssistIntent(Intent intent) {
    if (o32.a((intent != null) ? intent.getAction() : null, "android.intent.action.ASSIST")) {
      Intent cleaned = new Intent(intent).setAction("android.intent.action.MAIN");
      this.setIntent(cleaned);
      // 0x100000: launched from recents, so the assist action is not replayed.
      if ((intent.getFlags() & 1048576) != 0) {
        return;
      }
      u4 speechLauncher = this.speechLauncher;
      Handler handler = JarvisAssistBridge.handler;
      Intent addFlags = new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form").putExtra("android.speech.extra.PROMPT", "Jarvis is listening");
      try {
        speechLauncher.d(addFlags);
      } catch (ActivityNotFoundException e) {
        Log.e("JarvisAssist", "no speech recognizer on this phone", e);
        Toast.makeText(this, "No speech recognizer on this phone", 1).show();
      }
    } else {
      AssistRequest request;
      if (intent != null) {
        String action = intent.getAction();
        if (action != null) {
          if (action.equals("android.intent.action.ASSIST")) {
            request = new AssistRequest("assist", null);
          } else if (action.equals("ai.openclaw.app.action.ASK_OPENCLAW")) {
            String stringExtra = intent.getStringExtra("prompt");
            String prompt;
            // A missing prompt, or one left empty after sd4.c0, becomes null, so the chat opens
            // with no search text.
            if (stringExtra == null || (prompt = sd4.c0(stringExtra).toString()) == null || prompt.length() == 0) {
              prompt = null;
            }
            request = new AssistRequest("app_action", prompt);
          } else {
            request = null;
          }
        } else {
          request = null;
        }
      } else {
        request = null;
      }
      // Any recognised request switches to the Chat tab and clears the error before the prompt
      // (possibly null) is applied.
      if (request != null) {
        NodeViewModel viewModel = getViewModel();
        tb4 statusText = viewModel.requestedTab;
        statusText.h(null, HomeTab.Chat);
        viewModel.errorText.g(null);
        viewModel.askPrompt.g(request.prompt);
      }
    }
  }

  public final void handleDeepLink(Intent intent) {
    // 0x100000: launched from recents, so the deep link is not replayed.
    if (intent == null || (intent.getFlags() & 1048576) != 0) {
      return;
    }
    boolean isInstall = o32.a(intent.getAction(), "ai.openclaw.app.action.JARVIS_INSTALL_UPDATE");
    if (isInstall) {
      // Action rewritten to MAIN so the install job is not started again from getIntent().
      Intent intentClone = new Intent(intent).setAction("android.intent.action.MAIN");
      this.setIntent(intentClone);
      cn5.g(np5.d(this), null, null, new ActivityCoroutine(this, null, 0), 3);
      return;
    }
    if (o32.a(intent.getAction(), "ai.openclaw.app.action.JARVIS_OPEN")) {
      Intent intentClone2 = new Intent(intent).setAction("android.intent.action.MAIN");
      this.setIntent(intentClone2);
      String stringExtra = intent.getStringExtra("jarvis.open.screen");
      ThemeMode screen = ThemeModeCompanion.parse(stringExtra);
      // A recognised screen extra wins; the url extra is then ignored.
      if (screen != null) {
        this.getViewModel().setScreen(screen);
        return;
      }
      String node = intent.getStringExtra("jarvis.open.url");
      if (node == null) {
        return;
      }
      // Relative or partial links are resolved against the current gateway base URL; null means
      // nothing to open.
      String line = (String) ChatSource.current.baseUrl.getValue();
      String resolved = LinkResolver.resolve(node, line);
      if (resolved == null) {
        return;
      }
      WebView webView = null;
      Reference webViewRef = DefaultHandler.webViewRef;
      if (webViewRef != null) {
        webView = (WebView) webViewRef.get();
      }
      // Only URLs under the base URL load in the in-app WebView, and only while that view is still
      // alive; all else goes to an external VIEW intent.
      if (webView != null && UrlUtils.isUnderBase(resolved, line)) {
        this.getViewModel().setScreen(ThemeMode.Tinker);
        webView.loadUrl(resolved);
        return;
      }
      Object result;
      // Any failure to start the external activity, not only a missing handler, shows the toast.
      try {
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(resolved)));
        result = zw4.a;
      } catch (Throwable throwable) {
        result = new ys3(throwable);
      }
      if (bt3.a(result) != null) {
        Toast.makeText(this, "Cannot open " + resolved, 1).show();
      }
      return;
    }
    Uri uri = intent.getData();
    if (uri == null || !zd4.t(uri.getScheme(), "jarvis") || !zd4.t(uri.getHost(), "pair")) {
      return;
    }
    // Data is cleared so the same pairing link is not parsed again when the intent is re-read.
    Intent intentClone3 = new Intent(intent).setData(null);
    this.setIntent(intentClone3);
    NodeViewModel viewModel = this.getViewModel();
    AddResult value = viewModel.parsePairingLink(uri.toString());
    DoorRecord record = value.record;
    String message = null;
    // A failed parse shows its error text; a parsed record is published and nothing is shown.
    if (record == null) {
      message = value.error;
    } else {
      tb4 pendingPairing = viewModel.pendingPairing;
      pendingPairing.h(null, record);
    }
    if (message != null) {
      Toast.makeText(this, message, 1).show();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on a fresh start; after recreation the intent was already handled and rewritten.
    if (savedInstanceState == null) {
      this.handleAssistIntent(this.getIntent());
    }
    if (savedInstanceState == null) {
      this.handleDeepLink(this.getIntent());
    }
    xw.d(this.getWindow(), false);
    NodeCommandHandler handler2 = new NodeCommandHandler();
    handler2.first = this;
    handler2.second = new kz2();
    handler2.fourth = new Handler(Looper.getMainLooper());
    ResultCallback callback = new ResultCallback(false);
    handler2.fifth = this.k(new JarvisWebViewBridge(19, handler2), callback);
    this.activityHolder = handler2;
    cn5.g(np5.d(this), null, null, new ActivityCoroutine(this, null, 2), 3);
    cn5.g(np5.d(this), null, null, new ActivityCoroutine(this, null, 4), 3);
    cn5.g(np5.d(this), null, null, new ActivityCoroutine(this, null, 5), 3);
    MainContent mainScaffold = new MainContent(this, 0);
    vk0 androidViewWithDecorator = new vk0(35303478, mainScaffold, true);
    ViewGroup.LayoutParams layoutParams = jk0.a;
    // An existing compose view in the content frame is reused, not replaced.
    View childAt = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    yl0 existing;
    if (childAt instanceof yl0) {
      existing = (yl0) childAt;
    } else {
      existing = null;
    }
    if (existing != null) {
      existing.setParentCompositionContext(null);
      existing.setContent(androidViewWithDecorator);
      return;
    }
    yl0 composeView = new yl0(this);
    composeView.setParentCompositionContext(null);
    composeView.setContent(androidViewWithDecorator);
    View decorView = this.getWindow().getDecorView();
    // Register this activity as the decor view's owner wherever none is set yet.
    if (wr5.d(decorView) == null) {
      decorView.setTag(2131362329, this);
    }
    if (xr5.d(decorView) == null) {
      decorView.setTag(2131362333, this);
    }
    if (i93.d(decorView) == null) {
      decorView.setTag(2131362332, this);
    }
    this.setContentView(composeView, jk0.a);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stored first so the handlers' own setIntent rewrites take effect over it.
    this.setIntent(intent);
    this.handleAssistIntent(intent);
    this.handleDeepLink(intent);
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Held weakly so the static field does not keep a stopped activity alive.
    DefaultHandler.activityRef = new WeakReference<>(this);
    DefaultHandler.appContext = this.getApplicationContext();
    DefaultHandler.inForeground = true;
    this.getViewModel().setForeground(true);
  }

  @Override
  public final void onStop() {
    // Foreground cleared before super.onStop(), mirroring onStart's order.
    DefaultHandler.inForeground = false;
    this.getViewModel().setForeground(false);
    super.onStop();
  }
}

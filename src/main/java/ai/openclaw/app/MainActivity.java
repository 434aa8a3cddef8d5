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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.sync.MutexKt;

import unnamed.a72;
import unnamed.AssistRequest;
import unnamed.ActivityCoroutine;
import unnamed.ViewModelProducer;
import unnamed.JarvisAssistBridge;
import unnamed.HomeTab;
import unnamed.i93;
import unnamed.ik0;
import unnamed.jk0;
import unnamed.NodeCommandHandler;
import unnamed.NodeViewModel;
import unnamed.PairResult;
import unnamed.np5;
import unnamed.ChatSource;
import unnamed.Coroutines;
import unnamed.DefaultHandler;
import unnamed.DoorRecord;
import unnamed.Equality;
import unnamed.JarvisWebViewBridge;
import unnamed.StringUtils;
import unnamed.UrlUtils;
import unnamed.ThemeMode;
import unnamed.wr5;
import unnamed.xr5;
import unnamed.xw;
import unnamed.LinkResolver;
import unnamed.MainContent;
import unnamed.ThemeModeCompanion;

/**
 * Host activity: routes assist, ask, open, install-update and pairing intents to the node view
 * model, and hosts the composed UI.
 */
public final class MainActivity extends ik0 {
  public static final int STABILITY = 0;
  public final NodeCommandHandler viewModelDelegate;
  public boolean hasStarted;
  public NodeCommandHandler activityHolder;
  public final ActivityResultLauncher speechLauncher;
  public boolean hasPendingIntent;

  /**
   * Only wires the view model delegate and the speech launcher here; the view model itself is
   * built on first getViewModel() call.
   */
  public MainActivity() {
    super();
    ViewModelProducer factoryProducer = new ViewModelProducer(0, this);
    KClass viewModelClass = Reflection.getOrCreateKotlinClass(NodeViewModel.class);
    ViewModelProducer storeProducer = new ViewModelProducer(1, this);
    ViewModelProducer extrasProducer = new ViewModelProducer(2, this);
    NodeCommandHandler viewModelLazy = new NodeCommandHandler();
    viewModelLazy.first = viewModelClass;
    viewModelLazy.second = storeProducer;
    viewModelLazy.third = factoryProducer;
    viewModelLazy.fourth = extrasProducer;
    this.viewModelDelegate = viewModelLazy;
    ActivityResultContract callback = new ActivityResultContracts.StartActivityForResult();
    ActivityResultLauncher launcher = this.k(new a72(10), callback);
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
    if (Equality.areEqual((intent != null) ? intent.getAction() : null, "android.intent.action.ASSIST")) {
      Intent cleaned = new Intent(intent).setAction("android.intent.action.MAIN");
      this.setIntent(cleaned);
      // 0x100000: launched from recents, so the assist action is not replayed.
      if ((intent.getFlags() & 1048576) != 0) {
        return;
      }
      ActivityResultLauncher speechLauncher = this.speechLauncher;
      Handler handler = JarvisAssistBridge.mainHandler;
      Intent addFlags = new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form").putExtra("android.speech.extra.PROMPT", "Jarvis is listening");
      try {
        speechLauncher.launch(addFlags);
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
            // A missing prompt, or one left empty after trimming, becomes null, so the chat opens
            // with no search text.
            if (stringExtra == null || (prompt = StringUtils.trim(stringExtra).toString()) == null || prompt.length() == 0) {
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
        MutableStateFlow statusText = viewModel.requestedTab;
        statusText.setValue(HomeTab.Chat);
        viewModel.errorText.setValue(null);
        viewModel.searchText.setValue(request.prompt);
      }
    }
  }

  public final void handleDeepLink(Intent intent) {
    // 0x100000: launched from recents, so the deep link is not replayed.
    if (intent == null || (intent.getFlags() & 1048576) != 0) {
      return;
    }
    boolean isInstall = Equality.areEqual(intent.getAction(), "ai.openclaw.app.action.JARVIS_INSTALL_UPDATE");
    if (isInstall) {
      // Action rewritten to MAIN so the install job is not started again from getIntent().
      Intent intentClone = new Intent(intent).setAction("android.intent.action.MAIN");
      this.setIntent(intentClone);
      Coroutines.launch(np5.d(this), null, null, new ActivityCoroutine(this, null, 0), 3);
      return;
    }
    if (Equality.areEqual(intent.getAction(), "ai.openclaw.app.action.JARVIS_OPEN")) {
      Intent intentClone2 = new Intent(intent).setAction("android.intent.action.MAIN");
      this.setIntent(intentClone2);
      String stringExtra = intent.getStringExtra("jarvis.open.screen");
      ThemeMode screen = ThemeModeCompanion.parse(stringExtra);
      // A recognised screen extra wins; the url extra is then ignored.
      if (screen != null) {
        this.getViewModel().setTheme(screen);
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
        this.getViewModel().setTheme(ThemeMode.Tinker);
        webView.loadUrl(resolved);
        return;
      }
      Object result;
      // Any failure to start the external activity, not only a missing handler, shows the toast.
      try {
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(resolved)));
        result = Unit.INSTANCE;
      } catch (Throwable throwable) {
        result = ResultKt.createFailure(throwable);
      }
      if (result instanceof Result.Failure) {
        Toast.makeText(this, "Cannot open " + resolved, 1).show();
      }
      return;
    }
    Uri uri = intent.getData();
    if (uri == null || !StringUtils.equalsIgnoreCase(uri.getScheme(), "jarvis") || !StringUtils.equalsIgnoreCase(uri.getHost(), "pair")) {
      return;
    }
    // Data is cleared so the same pairing link is not parsed again when the intent is re-read.
    Intent intentClone3 = new Intent(intent).setData(null);
    this.setIntent(intentClone3);
    NodeViewModel viewModel = this.getViewModel();
    PairResult value = viewModel.parsePairingLink(uri.toString());
    DoorRecord record = value.door;
    String message = null;
    // A failed parse shows its error text; a parsed record is published and nothing is shown.
    if (record == null) {
      message = value.error;
    } else {
      MutableStateFlow errorMessage = viewModel.errorMessage;
      errorMessage.setValue(record);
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
    handler2.second = MutexKt.Mutex(false);
    handler2.fourth = new Handler(Looper.getMainLooper());
    ActivityResultContract callback = new ActivityResultContracts.RequestMultiplePermissions();
    handler2.fifth = this.k(new JarvisWebViewBridge(19, handler2), callback);
    this.activityHolder = handler2;
    Coroutines.launch(np5.d(this), null, null, new ActivityCoroutine(this, null, 2), 3);
    Coroutines.launch(np5.d(this), null, null, new ActivityCoroutine(this, null, 4), 3);
    Coroutines.launch(np5.d(this), null, null, new ActivityCoroutine(this, null, 5), 3);
    MainContent mainScaffold = new MainContent(this, 0);
    Function2 androidViewWithDecorator = ComposableLambdaKt.composableLambdaInstance(35303478, true, mainScaffold);
    ViewGroup.LayoutParams layoutParams = jk0.a;
    // An existing compose view in the content frame is reused, not replaced.
    View childAt = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeView existing;
    if (childAt instanceof ComposeView) {
      existing = (ComposeView) childAt;
    } else {
      existing = null;
    }
    if (existing != null) {
      existing.setParentCompositionContext(null);
      existing.setContent(androidViewWithDecorator);
      return;
    }
    ComposeView composeView = new ComposeView(this);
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

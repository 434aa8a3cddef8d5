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

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.sync.MutexKt;

import unnamed.a72;
import unnamed.AssistRequest;
import unnamed.ActivityCoroutine;
import unnamed.Results;
import unnamed.ViewModelProducer;
import unnamed.JarvisAssistBridge;
import unnamed.HomeTab;
import unnamed.SlotHolder;
import unnamed.NodeViewModel;
import unnamed.ChatSource;
import unnamed.AppGlobals;
import unnamed.DoorRecord;
import unnamed.AddResult;
import unnamed.JarvisWebViewBridge;
import unnamed.UrlUtils;
import unnamed.JarvisScreen;
import unnamed.vk0;
import unnamed.LinkResolver;
import unnamed.FailureResult;
import unnamed.MainContent;
import unnamed.JarvisScreenCompanion;

/**
 * Host activity: routes assist, ask, open, install-update and pairing intents to the node view
 * model, and hosts the composed UI.
 */
public final class MainActivity extends ComponentActivity {
  public static final int STABILITY = 0;
  public final SlotHolder viewModelDelegate;
  public boolean hasStarted;
  public SlotHolder activityHolder;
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
    SlotHolder viewModelLazy = new SlotHolder();
    viewModelLazy.first = viewModelClass;
    viewModelLazy.second = storeProducer;
    viewModelLazy.third = factoryProducer;
    viewModelLazy.fourth = extrasProducer;
    this.viewModelDelegate = viewModelLazy;
    this.speechLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new a72(10));
  }

  public final NodeViewModel getViewModel() {
    return (NodeViewModel) this.viewModelDelegate.getValue();
  }

  /**
   * The stored intent's ASSIST action is swapped for MAIN before anything else, so a later
   * getIntent() never starts speech input again.
   */
  public final void handleAssistIntent(Intent intent) {
    if (Intrinsics.areEqual((intent != null) ? intent.getAction() : null, "android.intent.action.ASSIST")) {
      this.setIntent(new Intent(intent).setAction("android.intent.action.MAIN"));
      // 0x100000: launched from recents, so the assist action is not replayed.
      if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
        return;
      }
      Intent recognize = new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form").putExtra("android.speech.extra.PROMPT", "Jarvis is listening");
      try {
        this.speechLauncher.launch(recognize);
      } catch (ActivityNotFoundException e) {
        Log.e("JarvisAssist", "no speech recognizer on this phone", e);
        Toast.makeText(this, "No speech recognizer on this phone", Toast.LENGTH_LONG).show();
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
            // A missing prompt, or one left empty after StringsKt.trim, becomes null, so the chat opens
            // with no search text.
            if (stringExtra == null || (prompt = StringsKt.trim(stringExtra).toString()) == null || prompt.length() == 0) {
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
        viewModel.requestedTab.h(null, HomeTab.Chat);
        viewModel.errorText.g(null);
        viewModel.askPrompt.g(request.prompt);
      }
    }
  }

  public final void handleDeepLink(Intent intent) {
    // 0x100000: launched from recents, so the deep link is not replayed.
    if (intent == null || (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
      return;
    }
    boolean isInstall = Intrinsics.areEqual(intent.getAction(), "ai.openclaw.app.action.JARVIS_INSTALL_UPDATE");
    if (isInstall) {
      // Action rewritten to MAIN so the install job is not started again from getIntent().
      this.setIntent(new Intent(intent).setAction("android.intent.action.MAIN"));
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityCoroutine(this, null, 0));
      return;
    }
    if (Intrinsics.areEqual(intent.getAction(), "ai.openclaw.app.action.JARVIS_OPEN")) {
      this.setIntent(new Intent(intent).setAction("android.intent.action.MAIN"));
      String stringExtra = intent.getStringExtra("jarvis.open.screen");
      JarvisScreen screen = JarvisScreenCompanion.parse(stringExtra);
      // A recognised screen extra wins; the url extra is then ignored.
      if (screen != null) {
        this.getViewModel().setScreen(screen);
        return;
      }
      String url = intent.getStringExtra("jarvis.open.url");
      if (url == null) {
        return;
      }
      // Relative or partial links are resolved against the current gateway base URL; null means
      // nothing to open.
      String baseUrl = (String) ChatSource.current.baseUrl.getValue();
      String resolved = LinkResolver.resolve(url, baseUrl);
      if (resolved == null) {
        return;
      }
      WebView webView = null;
      Reference webViewRef = AppGlobals.webViewRef;
      if (webViewRef != null) {
        webView = (WebView) webViewRef.get();
      }
      // Only URLs under the base URL load in the in-app WebView, and only while that view is still
      // alive; all else goes to an external VIEW intent.
      if (webView != null && UrlUtils.sameOrigin(resolved, baseUrl)) {
        this.getViewModel().setScreen(JarvisScreen.Tinker);
        webView.loadUrl(resolved);
        return;
      }
      Object result;
      // Any failure to start the external activity, not only a missing handler, shows the toast.
      try {
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(resolved)));
        result = Unit.INSTANCE;
      } catch (Throwable throwable) {
        result = new FailureResult(throwable);
      }
      if (Results.exceptionOrNull(result) != null) {
        Toast.makeText(this, "Cannot open " + resolved, Toast.LENGTH_LONG).show();
      }
      return;
    }
    Uri uri = intent.getData();
    if (uri == null || !StringsKt.equals(uri.getScheme(), "jarvis", true) || !StringsKt.equals(uri.getHost(), "pair", true)) {
      return;
    }
    // Data is cleared so the same pairing link is not parsed again when the intent is re-read.
    this.setIntent(new Intent(intent).setData(null));
    NodeViewModel viewModel = this.getViewModel();
    AddResult value = viewModel.parsePairingLink(uri.toString());
    DoorRecord record = value.record;
    String message = null;
    // A failed parse shows its error text; a parsed record is published and nothing is shown.
    if (record == null) {
      message = value.error;
    } else {
      viewModel.pendingPairing.h(null, record);
    }
    if (message != null) {
      Toast.makeText(this, message, Toast.LENGTH_LONG).show();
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
    WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
    SlotHolder handler2 = new SlotHolder();
    handler2.first = this;
    handler2.second = MutexKt.Mutex(false);
    handler2.fourth = new Handler(Looper.getMainLooper());
    handler2.fifth = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new JarvisWebViewBridge(19, handler2));
    this.activityHolder = handler2;
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityCoroutine(this, null, 2));
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityCoroutine(this, null, 4));
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityCoroutine(this, null, 5));
    MainContent mainScaffold = new MainContent(this, 0);
    vk0 androidViewWithDecorator = new vk0(35303478, mainScaffold, true);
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
    if (ViewTreeLifecycleOwner.get(decorView) == null) {
      decorView.setTag(R.id.view_tree_lifecycle_owner, this);
    }
    if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
      decorView.setTag(R.id.view_tree_view_model_store_owner, this);
    }
    if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
      decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }
    this.setContentView(composeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
    AppGlobals.activityRef = new WeakReference<>(this);
    AppGlobals.appContext = this.getApplicationContext();
    AppGlobals.inForeground = true;
    this.getViewModel().setForeground(true);
  }

  @Override
  public final void onStop() {
    // Foreground cleared before super.onStop(), mirroring onStart's order.
    AppGlobals.inForeground = false;
    this.getViewModel().setForeground(false);
    super.onStop();
  }
}

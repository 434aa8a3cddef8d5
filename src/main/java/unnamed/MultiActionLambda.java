/*
 * Routes each invoke call to one action picked by the id fixed at construction, with the bound
 * receiver as its target. Ids 3 and 4 build HapticPattern objects from HapticPatterns' shared
 * arrays. The settings ids first write a value to SharedPreferences with apply and then push the
 * same value into the matching in-memory state. The one-argument constructor binds a NodeViewModel
 * with id 8, while the eight-argument constructor passes the method-reference metadata through and
 * accepts any id; an id with no case makes invoke throw IllegalStateException.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Arrays;

import kotlin.Unit;

public final class MultiActionLambda extends MethodReference implements Callback {
    /**
     * Set once at construction and never changed, so an id without a case makes every call throw.
     */
    public final int id;

    /**
     * Binds viewModel as the receiver of setGatewayToken, a one-String, void method per its
     * descriptor, and fixes the id at 8 so invoke always takes the gateway-token branch.
     */
    public MultiActionLambda(NodeViewModel viewModel) {
        super(1, viewModel, NodeViewModel.class, "setGatewayToken", "setGatewayToken(Ljava/lang/String;)V", 0, 0);
        id = 8;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean handled = false;
        Unit unit = Unit.INSTANCE;
        Object target = receiver;
        switch (id) {
            // Ids 3 and 4 are the side-key recording's start and stop buzzes, 8 and 10 to 13 the
            // settings' setters. Id 2 waits in src/pending; the library ids (0, 1, 5 to 7, 9, 14, 15
            // and the default) are in src/unused/java/unnamed/MultiActionLambda.java.
            // Enabled gives six steps of 100 with the first six shared amplitudes. Disabled gives
            // the first four short timings with no amplitudes.
            case 3: {
                boolean enabled = (Boolean) arg;
                ((HapticPatterns) target).getClass();
                HapticPattern pattern;
                if (enabled) {
                    long[] timings = new long[6];
                    for (int i = 0; i < 6; i++) {
                        timings[i] = 100L;
                    }
                    // Arrays.copyOf gives the pattern its own six-entry array, so it cannot alter
                    // the shared one; a shorter source would be padded with zeros.
                    int[] amplitudes = Arrays.copyOf(HapticPatterns.amplitudes, 6);
                    pattern = new HapticPattern(timings, amplitudes);
                } else {
                    pattern = new HapticPattern(Arrays.copyOf(HapticPatterns.shortTimings, 4), null);
                }
                return pattern;
            }
            // Mirror of id 3: enabled keeps six steps of 100 but plays the first six shared
            // amplitudes backwards, and disabled plays the first six long timings with no
            // amplitudes.
            case 4: {
                boolean enabled = (Boolean) arg;
                ((HapticPatterns) target).getClass();
                if (enabled) {
                    long[] timings = new long[6];
                    for (int i = 0; i < 6; i++) {
                        timings[i] = 100L;
                    }
                    int[] source = HapticPatterns.amplitudes;
                    int[] amplitudes = new int[6];
                    // same amplitudes in reverse order
                    int index = 0;
                    // Copies source[0] into amplitudes[5], source[1] into amplitudes[4], and so
                    // on; the loop exits only through the return after index 5, so source needs at
                    // least six entries.
                    while (true) {
                        amplitudes[5 - index] = source[index];
                        if (index == 5) {
                            return new HapticPattern(timings, amplitudes);
                        }
                        index++;
                    }
                }
                return new HapticPattern(Arrays.copyOf(HapticPatterns.longTimings, 6), null);
            }
            case 8: {
                String token = (String) arg;
                // getClass on the argument and on the receiver acts as a null check, throwing
                // NullPointerException before any setting is touched.
                token.getClass();
                NodeViewModel viewModel = (NodeViewModel) target;
                viewModel.getClass();
                viewModel.settings.setGatewayToken(token);
                return unit;
            }
            case 10: {
                String name = (String) arg;
                name.getClass();
                NodeViewModel viewModel = (NodeViewModel) target;
                viewModel.getClass();
                AppSettings settings = viewModel.settings;
                settings.getClass();
                // The trimmed string is computed once, so the preference and the displayName state
                // receive exactly the same value.
                String trimmed = StringUtils.trim(name).toString();
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putString("node.displayName", trimmed);
                // apply writes the preference asynchronously, so the in-memory state below is
                // updated without waiting for the disk write.
                editor.apply();
                settings.displayName.update(trimmed);
                return unit;
            }
            case 11: {
                Boolean value = (Boolean) arg;
                boolean enabled = value;
                AppSettings settings = ((NodeViewModel) target).settings;
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putBoolean("screen.preventSleep.v2", enabled);
                editor.apply();
                MutableStateCell state = settings.preventSleep;
                state.getClass();
                // The state is updated only after the preference edit, so it never shows a value
                // that was not yet handed to preferences.
                state.updateState(null, value);
                return unit;
            }
            case 12: {
                Boolean value = (Boolean) arg;
                boolean enabled = value;
                AppSettings settings = ((NodeViewModel) target).settings;
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putBoolean("canvas.debugStatusEnabled", enabled);
                editor.apply();
                MutableStateCell state = settings.canvasDebugStatusEnabled;
                state.getClass();
                state.updateState(null, value);
                return unit;
            }
            case 13: {
                Boolean value = (Boolean) arg;
                boolean enabled = value;
                // Unlike ids 11 and 12, this reaches its settings through notifications(), so both
                // the preference and the state belong to that object's AppSettings.
                AppSettings settings = ((NodeViewModel) target).notifications().settings;
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putBoolean("notifications.forwarding.enabled", enabled);
                editor.apply();
                MutableStateCell state = settings.notificationForwardingEnabled;
                state.getClass();
                state.updateState(null, value);
                return unit;
            }
            default:
                throw new IllegalStateException("MultiActionLambda id " + id);
        }
    }

    public MultiActionLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra, int id) {
        super(arity, receiver, owner, name, signature, flags, extra);
        this.id = id;
    }
}

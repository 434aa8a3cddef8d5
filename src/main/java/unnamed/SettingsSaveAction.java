/*
 * No-argument callback whose selector picks one of three saves backed by a text input state and a
 * message state: a list of door addresses, a pairing link, or the per-minute event forwarding
 * limit. Each branch reads the input, validates or converts it, writes through the view model and
 * reports via the message state. That state holds text in the first two branches and a fallback
 * number in the third.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SettingsSaveAction implements qk1 {
    public final int selector;
    public final MutableState inputState;
    public final NodeViewModel viewModel;
    public final MutableState messageState;

    /**
     * This constructor always selects the pairing link branch.
     */
    public SettingsSaveAction(MutableState inputState, NodeViewModel viewModel, MutableState messageState) {
        this.selector = 1;
        this.inputState = inputState;
        this.viewModel = viewModel;
        this.messageState = messageState;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.messageState;
        MutableState mutableState2 = this.inputState;
        NodeViewModel nodeViewModel = this.viewModel;
        int i = this.selector;
        switch (i) {
            case 0:
                String str = (String) mutableState2.getValue();
                nodeViewModel.getClass();
                // Commas and newlines both split entries, so "a,\n b" yields "a", "" and " b",
                // which trimming and the empty filter reduce to "a" and "b".
                Iterable iterableSplit = StringsKt.split(str, new char[]{',', '\n'}, false, 0);
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableSplit, 10));
                Iterator it = iterableSplit.iterator();
                while (it.hasNext()) {
                    arrayList.add(StringsKt.trim((String) it.next()).toString());
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (((String) next).length() > 0) {
                        arrayList2.add(next);
                    }
                }
                String message = null;
                // Input that is blank after filtering saves nothing and only shows the prompt.
                if (arrayList2.isEmpty()) {
                    message = "Add at least one door address.";
                } else {
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it3 = arrayList2.iterator();
                    // The first entry that is not a Tailscale address is reported and nothing is saved.
                    while (it3.hasNext()) {
                        String str2 = (String) it3.next();
                        // Each entry is normalized first, and it is the host of the normalized
                        // form that gets checked; a null endpoint passes a null host to the check.
                        String strNormalizeUrl = UrlUtils.normalizeUrl(str2);
                        String prefix;
                        if (strNormalizeUrl == null) {
                            prefix = "Not an address: ";
                        } else {
                            JsonEntry endpoint = UrlUtils.parseEndpoint(strNormalizeUrl);
                            if (UrlUtils.isTailnetHost(endpoint != null ? (String) endpoint.first : null)) {
                                arrayList3.add(strNormalizeUrl);
                                continue;
                            }
                            prefix = "Not a Tailscale address: ";
                        }
                        // The message quotes the entry as typed, not the normalized form.
                        message = StringHelper.concat(prefix, str2);
                        mutableState.setValue(message != null ? message : "Saved.");
                        return unit;
                    }
                    // Only when every entry passes are the normalized addresses saved, with
                    // duplicates removed in first-seen order.
                    nodeViewModel.settings.setDoorAddresses(CollectionsKt.toList(CollectionsKt.distinct(arrayList3)));
                }
                mutableState.setValue(message != null ? message : "Saved.");
                return unit;
            case 1:
                // Unlike the scanned path in PermissionResultHandler, the input is passed
                // untrimmed and an empty string is still parsed.
                AddResult addResultParsePairingLink = nodeViewModel.parsePairingLink((String) mutableState2.getValue());
                DoorRecord doorRecord = addResultParsePairingLink.record;
                if (doorRecord == null) {
                    mutableState.setValue(addResultParsePairingLink.message);
                } else {
                    mutableState.setValue(null);
                    mutableState2.setValue("");
                    nodeViewModel.applyPairingResult(doorRecord);
                }
                return unit;
            default:
                Integer numParseIntOrNull = StringsKt.toIntOrNull((String) mutableState2.getValue());
                // Unparsable input falls back to the number in messageState, and values below 1
                // are raised to 1: "0" or "-5" save 1, and "abc" with a stored 12 saves 12.
                int iIntValue = numParseIntOrNull != null ? numParseIntOrNull.intValue() : ((Number) mutableState.getValue()).intValue();
                AppSettings appSettings2 = nodeViewModel.ensureSession().settings;
                appSettings2.getClass();
                if (iIntValue < 1) {
                    iIntValue = 1;
                }
                SharedPreferences.Editor editorEdit = appSettings2.prefs.edit();
                editorEdit.putInt("notifications.forwarding.maxEventsPerMinute", iIntValue);
                // apply() writes asynchronously, and the new value is then also handed to
                // maxEventsState.
                editorEdit.apply();
                appSettings2.maxEventsState.h(null, Integer.valueOf(iIntValue));
                return unit;
        }
    }

    public SettingsSaveAction(NodeViewModel nodeViewModel, MutableState mutableState, MutableState mutableState2, int i) {
        this.selector = i;
        this.viewModel = nodeViewModel;
        this.inputState = mutableState;
        this.messageState = mutableState2;
    }
}

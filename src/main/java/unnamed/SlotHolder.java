package unnamed;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Five slots, filled three ways. As the activity's view-model holder, first is the view model's
 * class, second its store, third its factory and fourth its creation extras; the view model is
 * made on the first getValue(). As the activity's permission requester, first is the activity,
 * second a Mutex, third the pending request, fourth the main handler and fifth the launcher. As
 * the Markdown renderer's inline context, first to fifth are what its RenderState gives.
 */
public final class SlotHolder implements Lazy {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    private Lazy viewModel;

    public SlotHolder() {
    }

    public SlotHolder(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object getValue() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelLazy((KClass) Wrap.real(this.first), (Function0) this.second, (Function0) this.third, (Function0) this.fourth);
        }
        return this.viewModel.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return this.viewModel != null && this.viewModel.isInitialized();
    }
}

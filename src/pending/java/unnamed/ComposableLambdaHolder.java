package unnamed;

/** ComposableLambdaHolder's cases 1 to 3 (switches), waiting for their jobs. */
public final class ComposableLambdaHolder implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (i) {
            case 1:
                {
                    // Switch bound to a boolean state
                    UiComposer composer = (UiComposer) o;
                    int changes = (Integer) o1;
                    if (composer.shouldCompose(changes & 1, (changes & 3) != 2)) {
                        boolean checked = (Boolean) stateValue.getValue();
                        boolean changed = composer.changedInstance(context);
                        Object onToggle = composer.rememberedValue();
                        if (changed || onToggle == empty) {
                            onToggle = new ContextAction(context, 4);
                            composer.updateRememberedValue(onToggle);
                        }
                        Toggles.toggle(checked, (Action) onToggle, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) o;
                    int changes = (Integer) o1;
                    if (composer.shouldCompose(1 & changes, (changes & 3) != 2)) {
                        boolean checked = (Boolean) stateValue.getValue();
                        boolean changed = composer.changed(settings) | composer.changedInstance(context);
                        Object onToggle = composer.rememberedValue();
                        if (changed || onToggle == empty) {
                            onToggle = new ContextAction(context, 3);
                            composer.updateRememberedValue(onToggle);
                        }
                        Toggles.toggle(checked, (Action) onToggle, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    UiComposer composer = (UiComposer) o;
                    int changes = (Integer) o1;
                    if (composer.shouldCompose(1 & changes, (changes & 3) != 2)) {
                        boolean checked = (Boolean) stateValue.getValue();
                        boolean changed = composer.changed(settings) | composer.changedInstance(context);
                        Object onToggle = composer.rememberedValue();
                        if (changed || onToggle == empty) {
                            onToggle = new ContextAction(context, 2);
                            composer.updateRememberedValue(onToggle);
                        }
                        Toggles.toggle(checked, (Action) onToggle, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}

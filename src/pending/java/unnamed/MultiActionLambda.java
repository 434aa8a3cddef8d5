package unnamed;

/** MultiActionLambda's id 2 (a node event handed to the view model), waiting for its job. */
public final class MultiActionLambda extends MethodReference implements Callback {
    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object target = receiver;
        switch (id) {
            case 2: {
                NodeEvent event = (NodeEvent) arg;
                event.getClass();
                ((NodeViewModel) target).handleEvent(event);
                return unit;
            }
        }
    }
}

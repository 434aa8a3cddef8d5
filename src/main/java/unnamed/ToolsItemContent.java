package unnamed;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The chat list's pending tool calls, drawn by ChatComposables.toolsItem. */
public final class ToolsItemContent implements Function3 {
    public final int kind;
    public final Collection tools;

    public ToolsItemContent(int kind, Collection tools) {
        this.kind = kind;
        this.tools = tools;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ChatComposables.toolsItem(new ArrayList<ChatToolCall>(tools), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

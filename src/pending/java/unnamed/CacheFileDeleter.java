/*
 * A coroutine body, with two behaviours by caseIndex, that works on the File in fileHolder.a.
 * Index 0 deletes the file and returns delete's result as a Boolean; any other index returns
 * FileUtils.readContents of the file and then deletes it. h makes a fresh instance through q bound
 * to the given continuation and runs its t with Unit.
 */
package unnamed;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class CacheFileDeleter extends qg4 implements gl1 {
    public final int caseIndex;
    public final s30 fileHolder;

    @Override
    public final Object h(Object scope, Object continuation) {
        int value = caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (value) {
            case 0:
                // Both branches are identical; the index only matters inside q and t.
                return ((CacheFileDeleter) q((Continuation) continuation, (CoroutineScope) scope)).t(unit);
            default:
                return ((CacheFileDeleter) q((Continuation) continuation, (CoroutineScope) scope)).t(unit);
        }
    }

    @Override
    public final Continuation q(Continuation continuation, Object scope) {
        int i = caseIndex;
        s30 fileHolder = this.fileHolder;
        switch (i) {
            case 0:
                return new CacheFileDeleter(fileHolder, continuation, 0);
            default:
                // Any non-zero index becomes 1 in the copy, which t treats the same way.
                return new CacheFileDeleter(fileHolder, continuation, 1);
        }
    }

    @Override
    public final Object t(Object result) {
        int value = caseIndex;
        s30 fileHolder = this.fileHolder;
        switch (value) {
            case 0:
                // throwOnFailure rethrows a failed Result before the file is touched.
                ResultKt.throwOnFailure(result);
                return Boolean.valueOf(fileHolder.a.delete());
            default:
                File file = fileHolder.a;
                ResultKt.throwOnFailure(result);
                // The file is removed once its contents have been read.
                try {
                    return FileUtils.readContents(file);
                } finally {
                    file.delete();
                }
        }
    }

    public CacheFileDeleter(s30 fileHolder, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.fileHolder = fileHolder;
    }
}

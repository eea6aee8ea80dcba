/*
 * Abstract hooks for a shared-element transition: record named views into a map; add, replace or
 * schedule removal of targets; hide views. getBoundsState captures a view's bounds under a matrix
 * and rectangle as a Parcelable, which createViewFromState can later turn back into a View.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcelable;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class SharedElementTransitionBase {
    public abstract void addTargets(List<String> list, List<View> list2, List<View> list3);
    public abstract void scheduleRemoveTargets(List<String> list, List<View> list2, TransitionCallback callback);
    public abstract View createViewFromState(Context context, Parcelable parcelable);
    public abstract Parcelable getBoundsState(View view, Matrix matrix, RectF rectF);
    public abstract void hideViews(List<View> list);
    public abstract void recordNamedViews(List<String> list, Map<String, View> map);
    public abstract void replaceTargets(List<String> list, List<View> list2, List<View> list3);

    /**
     * Has no methods; it only types the callback passed to scheduleRemoveTargets.
     */
    public interface TransitionCallback {
    }
}

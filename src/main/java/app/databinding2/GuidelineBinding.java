package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.tutorial.TutorialImage;

/**
 * Base binding whose guideline argument is accepted but not stored; only cardItem is kept.
 */
public abstract class GuidelineBinding extends ViewDataBinding {
    // variables
    public TutorialImage cardItem;

    public GuidelineBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , Guideline guideline
            ) {
        super(bindingComponent, root, localFieldCount);
    }
}

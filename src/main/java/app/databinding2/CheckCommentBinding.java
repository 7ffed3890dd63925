/*
 * Abstract data-binding base for a check-comment layout: it holds a fragment, an AccountViewModel
 * and Resources as public variables, and of the five views its constructor receives it keeps only
 * commentInput.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.account.AccountViewModel;
import com.quarotec.client.fragment.check.CheckCommentFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CheckCommentBinding extends ViewDataBinding {
    // variables
    public CheckCommentFragment checkCommentFragment;
    public AccountViewModel viewModel;
    public Resources resources;
    // views
    public final TextInputEditText commentInput;

    public CheckCommentBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , TextInputLayout layout
            , TextInputLayout secondLayout
            , ScrollView scrollView
            , TextInputEditText commentInput
            , TextInputEditText secondInput
            ) {
        // Forwards the component, root and local field count unchanged; none of the view arguments
        // reach ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.commentInput = commentInput;
    }
}

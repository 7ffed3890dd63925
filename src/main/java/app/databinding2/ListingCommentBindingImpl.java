/*
 * Binds one ListingComment to a row of a profile image and three texts: author name, comment body
 * and a formatted creation date. setComment, directly or through setVariable, marks bit 0x1 and
 * requests a rebind, while invalidateAll marks 0x2. When either bit is set, executeBindings
 * follows comment → user with null checks and writes all four views. No observable fields are
 * registered, so onFieldChange has nothing to handle.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

import com.quarotec.client.R;
import com.quarotec.client.retrofit.model.ListingComment;
import com.quarotec.client.retrofit.model.ListingUser;

import java.util.Date;

import app.binding.list.BindingAdapters;

public class ListingCommentBindingImpl extends ListingCommentBindingBase {
    
    // 0x1: comment, 0x2: invalidate all
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final ImageView profileImage;
    public final TextView userName;
    public final TextView commentText;
    public final TextView createdText;
    
    public ListingCommentBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        // Five slots: the root at 0, the image at 1, then the name, comment and date texts at 2–4.
        final Object[] bindings = mapBindings(component, root, 5, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.profileImage = (ImageView) bindings[1];
        profileImage.setTag(null);
        this.userName = (TextView) bindings[2];
        userName.setTag(null);
        this.commentText = (TextView) bindings[3];
        commentText.setTag(null);
        this.createdText = (TextView) bindings[4];
        createdText.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes all four views, with null data until a comment arrives.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 matches setComment's notifyPropertyChanged call; other ids return false.
            case 8:
                setComment((ListingComment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setComment(ListingComment comment) {
        this.comment = comment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock, so a setComment that runs during binding keeps its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListingComment comment = this.comment;
        // Only this one starts as null, because it is assigned only in the non-null user branch;
        // the others are set on every path.
        String commentUserName = null;
        String commentComment;
        String commentCreatedAt;
        String commentUserProfileImageUrl;
        
        if ((dirtyFlags & 0x3L) != 0) {
            Date commentCreatedAtValue;
            ListingUser commentUserValue;
            if (comment != null) {
                commentCreatedAtValue = comment.getCreatedAt();
                commentComment = comment.getComment();
                commentUserValue = comment.getUser();
            } else {
                commentUserValue = null;
                commentCreatedAtValue = null;
                commentComment = null;
            }
            // Formatted even when the comment is null, with a null date as the argument.
            commentCreatedAt = createdText.getResources().getString(R.string.created_at_x, commentCreatedAtValue);
            if (commentUserValue != null) {
                commentUserProfileImageUrl = commentUserValue.getProfileImageUrl();
                commentUserName = commentUserValue.getName();
            } else {
                commentUserProfileImageUrl = null;
            }
        } else {
            commentCreatedAt = null;
            commentComment = null;
            commentUserProfileImageUrl = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The profile image URL is null when the comment has no user; it is passed to the
            // shared loadImage adapter along with the icon_profile_bk drawable.
            BindingAdapters.loadImage(profileImage, commentUserProfileImageUrl, null, ViewDataBinding.getDrawableFromResource(profileImage, R.drawable.icon_profile_bk), null, null,
                    null, null, Boolean.valueOf(true), null, Boolean.valueOf(true), null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(userName, commentUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(commentText, commentComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(createdText, commentCreatedAt);
        }
    }
    
}

/*
 * Binds one request log entry to a row showing its action and its update time. setRequestLog
 * stores the entry, raises dirty bit 0x1 and requests a rebind, while invalidateAll raises 0x2.
 * executeBindings redraws both texts when either bit is set. No observable is registered, so
 * changes inside an entry that is already set appear only after another setRequestLog or
 * invalidateAll.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quarotec.client.R;

import app.binding.adapters.TextBindingAdapters;

public class RequestLogItemBinding extends RequestLogBinding  {

    // views
    public final android.widget.LinearLayout container;
    public final android.widget.TextView actionText;
    public final android.widget.TextView updatedAtText;

    /**
     * The parent constructor gets a local field count of 0; mapBindings then fills a 3-slot array
     * with the container at 0, the action text at 1 and the update time at 2.
     */
    public RequestLogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.actionText = (android.widget.TextView) bindings[1];
        this.actionText.setTag(null);
        this.updatedAtText = (android.widget.TextView) bindings[2];
        this.updatedAtText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the requestLog variable
        if (26 == variableId) {
            setRequestLog((com.quarotec.common.retrofit.model.RequestLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then shows a null action and formats the update-time string
     * with a null argument.
     */
    public void setRequestLog(@Nullable com.quarotec.common.retrofit.model.RequestLog RequestLog) {
        this.requestLog = RequestLog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setRequestLog call during the pass
        // sets a new bit and schedules one more pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requestLogGetAction = null;
        com.quarotec.common.retrofit.model.RequestLog requestLog = this.requestLog;
        java.lang.Object requestLogGetUpdatedAt = null;
        java.lang.String androidWidgetTextViewGetResourcesGetStringUpdatedAtXRequestLogGetUpdatedAt = null;

        // The update time is passed as a plain Object to the updated_at_x format string, so its
        // text is whatever that format makes of the value.
        if ((dirtyFlags & 0x3L) != 0) {

                if (requestLog != null) {
                    // read requestLog.getAction()
                    requestLogGetAction = requestLog.getAction();
                    // read requestLog.getUpdatedAt()
                    requestLogGetUpdatedAt = requestLog.getUpdatedAt();
                }

                // read @string/updated_at_x
                androidWidgetTextViewGetResourcesGetStringUpdatedAtXRequestLogGetUpdatedAt = updatedAtText.getResources().getString(R.string.updated_at_x, requestLogGetUpdatedAt);
        }
        // Both views are set from values read from the same local requestLog, so a row never mixes
        // the action of one entry with the time of another.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.actionText, requestLogGetAction);
            TextBindingAdapters.setText(this.updatedAtText, androidWidgetTextViewGetResourcesGetStringUpdatedAtXRequestLogGetUpdatedAt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): requestLog
            flag 1 (0x2L): null
        flag mapping end*/
}

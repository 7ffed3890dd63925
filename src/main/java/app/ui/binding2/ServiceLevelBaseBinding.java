/*
 * Abstract data-binding base that keeps a ServiceLevel, the Resources used to format its texts and
 * an observable LiveData of the current CheckRequest as public fields, which
 * ServiceLevelCardBinding reads when it rebinds.
 */
package app.ui.binding2;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quarotec.common.retrofit.model.CheckRequest;
import com.quarotec.common.retrofit.model.ServiceLevel;

public abstract class ServiceLevelBaseBinding extends ViewDataBinding {

    public LiveData<CheckRequest> checkRequests;

    public Resources resources;

    public ServiceLevel serviceLevel;

    public ServiceLevelBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

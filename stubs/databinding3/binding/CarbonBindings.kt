// Stand-in for the data-binding classes of the Carbon UI library's row layouts (served by no registry
// here), named as app.databinding3.CarbonDataBinderMapper names them. The mapper only constructs them
// on a Carbon layout's root view; no app code sets their variables. Each binds its root view and holds
// no variables.
package databinding3.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Every member answers as if nothing is bound. setVariable returns false for any variable id,
 * telling the caller the variable is unknown. executeBindings, invalidateAll and
 * hasPendingBindings do no work, where a generated data binding would write its variables into the
 * layout's views.
 */
abstract class CarbonRowBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {
    init {
        setRootTag(root)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}

class CarbonBottomsheetCellBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonBottomsheetRowBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonFloatingactionmenuLeftBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonFloatingactionmenuRightBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonNavigationRowBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowAvatartextBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowAvatartextratingsubtextdateBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowAvatartextsubtext2dateBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowAvatartextsubtextdateBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowDialogCheckboxtextBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowDialogRadiotextBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowHeaderBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowIconcheckboxBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowIcondropdownBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowIconedittextBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowIconpasswordBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowIconsearchBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowIcontextBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowImagetextsubtextdateBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowPaddedheaderBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)
class CarbonRowTextBindingImpl(c: DataBindingComponent?, root: View) : CarbonRowBinding(c, root)

package app.navigation.refs;

// Reflection data for the local delegated backStackEntry property
public final class ThirdBackStackEntryRef extends kotlin.jvm.internal.PropertyReference0Impl {
   public static final kotlin.reflect.KProperty0 INSTANCE = new ThirdBackStackEntryRef();

   private ThirdBackStackEntryRef() {
      super(androidx.navigation.NavGraphViewModelLazyKt.class, "backStackEntry", "<v#0>", 1);
   }

   @Override
   public String getName() {
      return "backStackEntry";
   }

   @Override
   public kotlin.reflect.KDeclarationContainer getOwner() {
      // The owner is the navGraphViewModels file facade, tagged with the module name it belongs to.
      return kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(androidx.navigation.NavGraphViewModelLazyKt.class, "navigation-fragment-ktx_release");
   }

   @Override
   public String getSignature() {
      return "<v#0>";
   }
}

/*
 * Holds one shared PropertyReference0Impl for the backStackEntry local, built through the private
 * constructor. The overrides return the same name and signature passed to super.
 */
package app.navigation.refs;

// Reflection data for the local delegated backStackEntry property
public final class FirstBackStackEntryRef extends kotlin.jvm.internal.PropertyReference0Impl {
   public static final kotlin.reflect.KProperty0 INSTANCE = new FirstBackStackEntryRef();

   private FirstBackStackEntryRef() {
      super(androidx.navigation.NavGraphViewModelLazyKt.class, "backStackEntry", "<v#0>", 1);
   }

   @Override
   public String getName() {
      return "backStackEntry";
   }

   @Override
   public kotlin.reflect.KDeclarationContainer getOwner() {
      // The owner is a Kotlin package container for NavGraphViewModelLazyKt in the named module,
      // not a class container.
      return kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(androidx.navigation.NavGraphViewModelLazyKt.class, "navigation-fragment-ktx_release");
   }

   @Override
   public String getSignature() {
      return "<v#0>";
   }
}

/*
 * Holds one shared PropertyReference0Impl for the backStackEntry local, made only through the
 * private constructor. Its overrides repeat the name and signature given to super.
 */
package app.navigation.refs;

// Reflection data for the local delegated backStackEntry property
public final class SecondBackStackEntryRef extends kotlin.jvm.internal.PropertyReference0Impl {
   public static final kotlin.reflect.KProperty0 INSTANCE = new SecondBackStackEntryRef();

   private SecondBackStackEntryRef() {
      super(androidx.navigation.NavGraphViewModelLazyKt.class, "backStackEntry", "<v#0>", 1);
   }

   @Override
   public String getName() {
      return "backStackEntry";
   }

   @Override
   public kotlin.reflect.KDeclarationContainer getOwner() {
      // Reports the owner as a Kotlin package container for NavGraphViewModelLazyKt and the named
      // module.
      return kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(androidx.navigation.NavGraphViewModelLazyKt.class, "navigation-fragment-ktx_release");
   }

   @Override
   public String getSignature() {
      return "<v#0>";
   }
}

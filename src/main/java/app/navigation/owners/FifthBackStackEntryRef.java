/*
 * Gives one shared KProperty0 whose name, owner and signature are fixed values. Its owner is the
 * Kotlin package container built for the NavGraphViewModelLazyKt class and the given module name.
 */
package app.navigation.owners;

import kotlin.jvm.internal.Reflection;

// Reflection data for the local delegated backStackEntry property
public final class FifthBackStackEntryRef extends kotlin.jvm.internal.LocalVariableReference {
   public static final kotlin.reflect.KProperty0 INSTANCE = new FifthBackStackEntryRef();

   @Override
   public String getName() {
      return "backStackEntry";
   }

   @Override
   public kotlin.reflect.KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(androidx.navigation.NavGraphViewModelLazyKt.class, "navigation-fragment-ktx_release");
   }

   @Override
   public String getSignature() {
      return "<v#0>";
   }
}

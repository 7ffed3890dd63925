/*
 * Gives one shared KProperty0 that answers name, owner and signature queries with constants. The
 * owner is a Kotlin package container made from NavGraphViewModelLazyKt and a module name.
 */
package app.navigation.owners;

import kotlin.jvm.internal.Reflection;

// Reflection data for the local delegated backStackEntry property
public final class FourthBackStackEntryRef extends kotlin.jvm.internal.LocalVariableReference {
   public static final kotlin.reflect.KProperty0 INSTANCE = new FourthBackStackEntryRef();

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

package app.navigation.owners;

import j.v.c.v_2;

// Reflection data for the local delegated backStackEntry property
public final class FifthBackStackEntryRef extends j.v.c.j_2 {
   public static final j.a.n_2 INSTANCE = new FifthBackStackEntryRef();

   @Override
   public String getName() {
      // The name reported by reflection matches the delegated local, not a backing field.
      return "backStackEntry";
   }

   @Override
   public j.a.f getOwner() {
      return v_2.a(q.v.o_2.class, "navigation-fragment-ktx_release");
   }

   @Override
   public String getSignature() {
      return "<v#0>";
   }
}

package app.navigation.owners;

import j.v.c.v_2;

// Reflection data for the local delegated backStackEntry property
public final class FourthBackStackEntryRef extends j.v.c.j_2 {
   /**
    * Stateless singleton; every override returns a constant, so one instance serves all uses.
    */
   public static final j.a.n_2 INSTANCE = new FourthBackStackEntryRef();

   @Override
   public String getName() {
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

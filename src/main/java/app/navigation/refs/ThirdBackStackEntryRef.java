package app.navigation.refs;

// Reflection data for the local delegated backStackEntry property
public final class ThirdBackStackEntryRef extends j.v.c.j_2 {
   public static final j.a.n_2 INSTANCE = new ThirdBackStackEntryRef();

   @Override
   public String getName() {
      return "backStackEntry";
   }

   @Override
   public j.a.f getOwner() {
      // The owner is q.v.o_2, tagged with the module name it belongs to.
      return j.v.c.v_2.a(q.v.o_2.class, "navigation-fragment-ktx_release");
   }

   @Override
   public String getSignature() {
      return "<v#0>";
   }
}

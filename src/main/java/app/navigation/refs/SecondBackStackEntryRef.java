package app.navigation.refs;

// Reflection data for the local delegated backStackEntry property
public final class SecondBackStackEntryRef extends j.v.c.j_2 {
   /**
    * Shared singleton holding the same name, owner and signature as the other backStackEntry refs.
    */
   public static final j.a.n_2 INSTANCE = new SecondBackStackEntryRef();

   @Override
   public String getName() {
      return "backStackEntry";
   }

   @Override
   public j.a.f getOwner() {
      return j.v.c.v_2.a(q.v.o_2.class, "navigation-fragment-ktx_release");
   }

   @Override
   public String getSignature() {
      return "<v#0>";
   }
}

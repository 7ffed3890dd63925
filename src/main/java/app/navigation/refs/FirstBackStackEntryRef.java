package app.navigation.refs;

// Reflection data for the local delegated backStackEntry property
public final class FirstBackStackEntryRef extends j.v.c.j_2 {
   public static final j.a.n_2 INSTANCE = new FirstBackStackEntryRef();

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
      // The "<v#N>" signature form marks a local variable, not a member with accessors.
      return "<v#0>";
   }
}

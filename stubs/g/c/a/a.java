// Stand-in for an in-house floating-window lifecycle object (g.c.a; no package serves it): the app only creates it and reads none of its members.
package g.c.a;

public class a {
}

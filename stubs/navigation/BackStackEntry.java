// Stand-in for the shortened name of navigation's NavBackStackEntry as NavigatorState (navigation 2.4 and later;
// this build has 2.3.5) names it. No member of it is called.
package navigation;

public class BackStackEntry {
}

/*
 * Part of the backend stand-in (see Backend): the endpoints of sign-in.
 */
package backend;

class LoginRoutes {
    static void install(Backend backend) {
    }
}

/*
 * Part of the backend stand-in (see Backend): the endpoints of the account: profile, phone, password, feedback, messages.
 */
package backend;

class AccountRoutes {
    static void install(Backend backend) {
    }
}

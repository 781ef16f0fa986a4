/*
 * Auth callback that is either cancelled or handed a finished AuthResult.
 */
package app.auth;

import app.api.AuthClient;
import app.result.AuthResult;

public interface AuthResultCallback extends AuthClient {
   void cancel();

   void deliver(AuthResult result);
}

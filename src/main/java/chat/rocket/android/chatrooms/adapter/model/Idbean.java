/*
 * Empty serializable type that carries no fields or behavior of its own.
 */
package chat.rocket.android.chatrooms.adapter.model;

import java.io.Serializable;

public class Idbean implements Serializable {

}

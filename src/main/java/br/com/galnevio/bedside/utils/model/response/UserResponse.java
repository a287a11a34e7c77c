package br.com.galnevio.bedside.utils.model.response;

import br.com.galnevio.bedside.utils.model.User;

/**
 * The answer to a login or register: the user, the login status and any error text. All stay null
 * until they are set.
 */
public class UserResponse {

	private User user = null;
	private UserStatus status = null;
	private String errorMessage = null;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public UserStatus getStatus() {
		return status;
	}

	public void setStatus(UserStatus status) {
		this.status = status;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	public String toString() {
		return "UserResponse [user=" + user + ", status=" + status + ", errorMessage=" + errorMessage + "]";
	}

	/**
	 * LOGGED: the login succeeded. NEED_REGISTER: the user must still set a new password.
	 */
	public enum UserStatus {
		LOGGED, NEED_REGISTER
	}
}

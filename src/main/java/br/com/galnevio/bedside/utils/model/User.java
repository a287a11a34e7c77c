/*
 * Mutable holder for a user's login name, display name and password, set through the constructor
 * or the setters with no checks; its text form shows only the first two.
 */
package br.com.galnevio.bedside.utils.model;

/**
 * A user as the server answers it. The password is never sent back, so it is usually null.
 */
public class User {

    private String username;
    private String name;
    private String password;

    public User(String username, String name, String password) {
        this.username = username;
        this.name = name;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        // Leaves the password out, so logging a User, or a UserResponse whose text form embeds
        // this one, does not print it.
        return "User{" +
                "username='" + username + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

}

/*
 * Keeps a chat contact's id, names, role name and icon behind getters, and the class has no
 * setters. Only is_selected is public, so other code writes it directly instead of through a
 * method.
 */
package com.meldelia.model;

/**
 * A chat contact. is_selected (1 or 0) is toggled by the contact list.
 */
public class UserListResult {
    private String user_id;
    private String firstname;
    private String lastname;
    private String role_name;
    private String icon;
    public int is_selected;

    public String getUser_id() {
        return user_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getIcon() {
        return icon;
    }

    public int is_selected() {
        return is_selected;
    }
}

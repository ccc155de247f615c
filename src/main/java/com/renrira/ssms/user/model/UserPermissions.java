package com.renrira.ssms.user.model;

/**
 * The permissions the server grants a user; each role has its own set.
 */
public interface UserPermissions {
}

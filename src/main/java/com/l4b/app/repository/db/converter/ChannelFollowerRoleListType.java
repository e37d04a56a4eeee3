/*
 * Gson type token for List<? extends ChannelFollowerRole>, used by
 * ChannelFollowerRolesConverter.listToString.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.constant.ChannelFollowerRole;

import java.util.List;

public final class ChannelFollowerRoleListType extends TypeToken<List<? extends ChannelFollowerRole>> {
}

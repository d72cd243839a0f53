/*
 * Shows video-conference chat messages in a RecyclerView. Each message's type ordinal is used as
 * its view type: 0 inflates the interviewer layout and 1 inflates the user layout, and on user
 * rows the avatar file is also loaded into the avatar image. Text, time and date come from the
 * message at the bound position. The message list is kept by reference, so a caller changes that
 * list and then calls onNewChatMessage to redraw all rows. Every method also updates shared static
 * counters and throws NullPointerException on certain parities.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.utils.DateUtils;

import java.io.File;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {
  // Call counters; on some parities a call deliberately throws.
  private static int nextState = 1;
  private static int state;

  /**
   * Not copied, so changes the caller makes to this list appear after the next notify.
   */
  private List<VideoConferenceChatMessage> messages;
  /**
   * The one avatar image used for every user row.
   */
  private final File avatarFile;

  public ChatAdapter(List<VideoConferenceChatMessage> messages, File avatarFile) {
    this.messages = messages;
    this.avatarFile = avatarFile;
  }

  /**
   * Fresh trace: (1 + 101) % 128 = 102 is even, so the size is returned and state becomes 102.
   */
  @Override public int getItemCount() {
    state = (nextState + 101) % 128;
    if ((nextState + 101) % 2 != 0) {
      messages.size();
      throw null;
    }
    return messages.size();
  }

  /**
   * Returns the enum ordinal, which must be 0 or 1 to match the layouts in onCreateChatViewHolder.
   */
  @Override public int getItemViewType(int position) {
    state = (nextState + 109) % 128;
    if ((nextState + 109) % 2 != 0) {
      messages.get(position).type.ordinal();
      throw null;
    }
    int ret = messages.get(position).type.ordinal();
    nextState = (state + 31) % 128;
    return ret;
  }

  /**
   * Casts to the inner ViewHolder and computes the throw flag before binding, so the row is bound
   * even when the call then throws.
   */
  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
      int position) {
    nextState = (state + 51) % 128;
    boolean shouldThrow = (state + 51) % 2 == 0;
    onBindViewHolder((ViewHolder) holder, position);
    if (shouldThrow) {
      throw null;
    }
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    state = (nextState + 101) % 128;
    ViewHolder viewHolder = onCreateChatViewHolder(parent, viewType);
    nextState = (state + 11) % 128;
    if (nextState % 2 == 0) {
      throw null;
    }
    return viewHolder;
  }

  /**
   * Rebinds every row rather than only the inserted one, so it is correct however the list was
   * changed.
   */
  public void onNewChatMessage() {
    state = (nextState + 71) % 128;
    if ((nextState + 71) % 2 != 0) {
      notifyDataSetChanged();
      throw null;
    }
    notifyDataSetChanged();
    nextState = (state + 33) % 128;
    if (nextState % 2 == 0) {
      throw null;
    }
  }

  /**
   * The message at the same position is looked up again for each view.
   */
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    nextState = (state + 85) % 128;
    holder.messageView.setText(messages.get(position).text);
    // Time and date are both formatted from the same message date, for the two separate text
    // views.
    holder.timeView.setText(DateUtils.formatTime(messages.get(position).date));
    holder.dateView.setText(DateUtils.formatDate(messages.get(position).date));
    // Uses the holder's recorded view type, so avatars are loaded only for rows inflated from the
    // user layout.
    if ((1 == holder.getItemViewType())) {
      nextState = (state + 31) % 128;
      // The request chain starts from the row's avatarView, receives avatarFile and the
      // placeholder drawable, and ends by targeting avatarView again.
      c_2.v(holder.avatarView)
          .r(avatarFile)
          .e0(true)
          .c()
          .h(com.bumptech.glide.load.engine.h_2.b)
          .V(ResourceIds.drawable.onboard_sdk_placeholder_face)
          .v0(holder.avatarView);
    }
    state = (nextState + 87) % 128;
  }

  @NonNull public ViewHolder onCreateChatViewHolder(@NonNull ViewGroup parent, int viewType) {
    nextState = (state + 65) % 128;
    boolean bool = (state + 65) % 2 == 0;
    View itemView = null;
    if (bool) {
      throw null;
    }
    // Any view type other than 0 or 1 leaves itemView null, and RecyclerView.ViewHolder rejects a
    // null view with IllegalArgumentException.
    switch (viewType) {
      case 0:
        itemView =
            LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.layout.onboard_sdk_conference_chat_message_interviewer,
                    parent, false);
        break;
      case 1:
        itemView =
            LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.layout.onboard_sdk_conference_chat_message_user, parent,
                    false);
        state = (nextState + 31) % 128;
        break;
    }
    return new ViewHolder(itemView);
  }

  /**
   * Looks up the four child views once per inflated row, so binding does not search the view tree
   * again.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatarView;
    public TextView messageView;
    public TextView dateView;
    public TextView timeView;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      // The interviewer layout is inflated with the same IDs, so a view missing from a layout is
      // stored as null.
      avatarView = itemView.findViewById(ResourceIds.id.ivAvatar);
      messageView = itemView.findViewById(ResourceIds.id.tvMessage);
      timeView = itemView.findViewById(ResourceIds.id.tvTime);
      dateView = itemView.findViewById(ResourceIds.id.tvDate);
    }
  }
}

/*
 * Renders the status block of one request. setRequest and setResources store their value, set a
 * dirty bit and request a rebind. executeBindings turns the request's status and result into the
 * status text, its end icon and colour, the pending and summary visibility, and the checked-at and
 * updated-at lines. Each decision is recorded as an extra bit in the local dirtyFlags copy, and
 * later steps test those bits instead of recomputing the condition, so the steps must stay in
 * order. Only a request change or a full rebind writes views other than the status text.
 */
package app.databinding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.list.BindingAdapters;

import com.quarotec.client.R;
import com.quarotec.common.retrofit.enums.RequestResult;
import com.quarotec.common.retrofit.enums.RequestStatus;
import com.quarotec.common.retrofit.model.Request;

import java.util.Date;

public class RequestResultBinding extends RequestBaseBinding {
			/**
			 * Only the low three bits are ever stored here, because the constructor's
			 * invalidateAll replaces the initial -1 with 0x4. The higher branch bits exist only in
			 * the local copy inside executeBindings.
			 */
			public long mDirtyFlags = -1L;
			public final LinearLayout statusContainer;
			public final TextView statusText;
			public final TextView pendingText;
			public final TextView summaryText;
			public final TextView checkedAtText;
			public final TextView updatedAtText;

			public RequestResultBinding(DataBindingComponent bindingComponent, View root) {
				// Six slots in layout order: the container, then the status, pending, summary,
				// checked-at and updated-at texts.
				this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
			}

			private RequestResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
				super(bindingComponent, root, 0);
				this.statusContainer = (LinearLayout) bindings[0];
				this.statusContainer.setTag(null);
				this.statusText = (TextView) bindings[1];
				this.statusText.setTag(null);
				this.pendingText = (TextView) bindings[2];
				this.pendingText.setTag(null);
				this.summaryText = (TextView) bindings[3];
				this.summaryText.setTag(null);
				this.checkedAtText = (TextView) bindings[4];
				this.checkedAtText.setTag(null);
				this.updatedAtText = (TextView) bindings[5];
				this.updatedAtText.setTag(null);
				setRootTag(root);
				invalidateAll();
			}

			@Override
			public void invalidateAll() {
				synchronized(this) {
						// 0x4 alone passes every 0x7 and 0x5 test in executeBindings, so every
						// view is rewritten.
						mDirtyFlags = 0x4L;
				}
				requestRebind();
			}

			@Override
			public boolean hasPendingBindings() {
				synchronized(this) {
					if (mDirtyFlags != 0) {
						return true;
					}
				}
				return false;
			}

			@Override
			public boolean setVariable(int variableId, Object variable)  {
				boolean variableSet = true;
					if (39 == variableId) {
						setRequest((com.quarotec.common.retrofit.model.Request) variable);
					}
					else if (38 == variableId) {
						setResources((android.content.res.Resources) variable);
					}
					else {
						variableSet = false;
					}
				return variableSet;
			}

			@Override
			public void setRequest(com.quarotec.common.retrofit.model.Request Request) {
				this.request = Request;
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				notifyPropertyChanged(39);
				super.requestRebind();
			}

			@Override
			public void setResources(android.content.res.Resources Resources) {
				this.resources = Resources;
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				notifyPropertyChanged(38);
				super.requestRebind();
			}

			@Override
			public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
				return false;
			}

			@Override
			public void executeBindings() {
				long dirtyFlags;
				synchronized(this) {
					dirtyFlags = mDirtyFlags;
					mDirtyFlags = 0L;
				}
				Request request = this.request;
				Resources resources = this.resources;
				RequestStatus status;
				int additionalPhotoPending;
				boolean checkCompleted;
				boolean checkPending;
				RequestResult result;
				Date updatedAt;
				int resultReal;
				String checkedAtString;
				String summary;
				String updatedAtString;
				// flag 0x1 is the request, 0x2 the resources, 0x4 a full rebind; higher bits select the branches below
				if ((dirtyFlags & 0x7L) != 0L) {
					if (request != null) {
						status = request.getStatus();
					} else {
						status = null;
					}
					// Bit 0x4000 marks an ADDITIONAL_PHOTO_PENDING status and 0x2000 any other
					// status. 0x2000 later gates the not-completed check that decides the
					// updated-at line.
					long requestDirty = dirtyFlags & 0x5L;
					if (requestDirty != 0L) {
						if (status == RequestStatus.ADDITIONAL_PHOTO_PENDING) {
							additionalPhotoPending = 1;
						} else {
							additionalPhotoPending = 0;
						}
						checkCompleted = status == RequestStatus.CHECKER_CHECK_COMPLETED;
						if (requestDirty != 0L) {
							if (additionalPhotoPending != 0) {
								dirtyFlags |= 0x4000L;
							} else {
								dirtyFlags |= 0x2000L;
							}
						}
						if ((dirtyFlags & 0x80L) != 0L) {
							if (additionalPhotoPending != 0) {
								dirtyFlags |= 0x10000L;
							} else {
								dirtyFlags |= 0x8000L;
							}
						}
					} else {
						checkCompleted = false;
						additionalPhotoPending = 0;
					}
					if (status == RequestStatus.CHECKER_CHECK_PENDING) {
						checkPending = true;
					} else {
						checkPending = false;
					}
					// Bit 0x100 marks a CHECKER_CHECK_PENDING status and 0x80 any other status.
					// 0x80 later enables the additional-photo check and the grey icon.
					if ((dirtyFlags & 0x5L) != 0L) {
						if (checkPending) {
							dirtyFlags |= 0x100L;
						} else {
							dirtyFlags |= 0x80L;
						}
					}
					if ((dirtyFlags & 0x7L) != 0L) {
						// 0x2000000 (not pending) is set even when only the resources changed.
						// This lets the block below recompute additionalPhotoPending on a
						// resources-only pass.
						dirtyFlags |= checkPending ? 0x4000000L : 0x2000000L;
					}
					long requestValuesDirty = dirtyFlags & 0x5L;
					if (requestValuesDirty != 0L) {
						if (request != null) {
							result = request.getResult();
							updatedAt = request.getUpdatedAt();
							summary = request.getSummary();
						} else {
							result = null;
							updatedAt = null;
							summary = null;
						}
						if (result == RequestResult.REAL) {
							resultReal = 1;
						} else {
							resultReal = 0;
						}
						// Both strings format the same updatedAt value, one with the updated-at
						// template and one with the checked-at template. They use the views' own
						// resources, not the bound resources field.
						updatedAtString = this.updatedAtText.getResources().getString(R.string.updated_at_x, updatedAt);
						checkedAtString = this.checkedAtText.getResources().getString(R.string.checked_at_x, updatedAt);
						// Bit 0x40000 marks a REAL result and 0x20000 any other result. 0x20000
						// leads on to the fake, indeterminable and default colour checks.
						if (requestValuesDirty != 0L) {
							if (resultReal != 0) {
								dirtyFlags |= 0x40000L;
							} else {
								dirtyFlags |= 0x20000L;
							}
						}
						if ((dirtyFlags & 0x8000L) != 0L) {
							if (resultReal != 0) {
								dirtyFlags |= 0x400000L;
							} else {
								dirtyFlags |= 0x200000L;
							}
						}
					} else {
						updatedAtString = null;
						checkedAtString = null;
						result = null;
						updatedAt = null;
						summary = null;
						resultReal = 0;
					}
				} else {
					updatedAtString = null;
					checkedAtString = null;
					result = null;
					updatedAt = null;
					status = null;
					checkPending = false;
					checkCompleted = false;
					additionalPhotoPending = 0;
					summary = null;
					resultReal = 0;
				}
				// Recomputes additionalPhotoPending for any non-pending status. It sets 0x8000
				// when the status is neither check-pending nor additional-photo-pending, the only
				// case in which the result chooses the icon.
				if ((dirtyFlags & 0x2000080L) != 0L) {
					if (status == RequestStatus.ADDITIONAL_PHOTO_PENDING) {
						additionalPhotoPending = 1;
					} else {
						additionalPhotoPending = 0;
					}
					if ((dirtyFlags & 0x5L) != 0L) {
						if (additionalPhotoPending != 0) {
							dirtyFlags |= 0x4000L;
						} else {
							dirtyFlags |= 0x2000L;
						}
					}
					if ((dirtyFlags & 0x80L) != 0L) {
						if (additionalPhotoPending != 0) {
							dirtyFlags |= 0x10000L;
						} else {
							dirtyFlags |= 0x8000L;
						}
					}
				}
				long statusDirty = dirtyFlags & 0x7L;
				int showStatus;
				// The status text shows the status when a check or an additional photo is pending
				// (0x40), and the result otherwise (0x20).
				if (statusDirty != 0L) {
					if (checkPending) {
						showStatus = 1;
					} else {
						showStatus = additionalPhotoPending;
					}
					if (statusDirty != 0L) {
						if (showStatus != 0) {
							dirtyFlags |= 0x40L;
						} else {
							dirtyFlags |= 0x20L;
						}
					}
				} else {
					showStatus = 0;
				}
				// For the 0x8000 case, splits by result: 0x400000 for REAL, and 0x200000 for
				// anything else, which goes on to the fake and indeterminable icon checks.
				if ((dirtyFlags & 0x8060L) != 0L && (dirtyFlags & 0x8000L) != 0L) {
					if (request != null) {
						result = request.getResult();
					}
					if (result == RequestResult.REAL) {
						resultReal = 1;
					} else {
						resultReal = 0;
					}
					if ((dirtyFlags & 0x5L) != 0L) {
						if (resultReal != 0) {
							dirtyFlags |= 0x40000L;
						} else {
							dirtyFlags |= 0x20000L;
						}
					}
					if ((dirtyFlags & 0x8000L) != 0L) {
						if (resultReal != 0) {
							dirtyFlags |= 0x400000L;
						} else {
							dirtyFlags |= 0x200000L;
						}
					}
				}
				String statusString;
				String resultString;
				// Only the string chosen by 0x40 or 0x20 is built. request.status and
				// request.result are called only when their text will be shown, and both strings
				// stay null for a null request.
				if ((dirtyFlags & 0x60L) != 0L) {
					statusString = (dirtyFlags & 0x40L) != 0L && request != null ? request.status(resources) : null;
					resultString = (dirtyFlags & 0x20L) != 0L && request != null ? request.result(resources) : null;
				} else {
					resultString = null;
					statusString = null;
				}
				// Among statuses other than ADDITIONAL_PHOTO_PENDING, 0x1000000 marks one that is
				// also not CHECKER_CHECK_COMPLETED. Only then is the created-versus-updated
				// comparison run.
				long notAdditionalPhotoDirty = dirtyFlags & 0x2000L;
				int notCheckCompleted;
				if (notAdditionalPhotoDirty != 0L) {
					if (status != RequestStatus.CHECKER_CHECK_COMPLETED) {
						notCheckCompleted = 1;
					} else {
						notCheckCompleted = 0;
					}
					if (notAdditionalPhotoDirty != 0L) {
						if (notCheckCompleted != 0) {
							dirtyFlags |= 0x1000000L;
						} else {
							dirtyFlags |= 0x800000L;
						}
					}
				} else {
					notCheckCompleted = 0;
				}
				if ((dirtyFlags & 0x7L) != 0L) {
					if (showStatus != 0) {
						resultString = statusString;
					}
				} else {
					resultString = null;
				}
				int resultFake;
				int resultIndeterminable;
				boolean updatedAtVisible;
				// 0x100000/0x80000 split the non-real icon path into FAKE and anything else, and
				// 0x1000/0x800 do the same for the colour path.
				if ((dirtyFlags & 0x1220000L) != 0L) {
					if ((dirtyFlags & 0x220000L) != 0L) {
						if (request != null) {
							result = request.getResult();
						}
						if (result == RequestResult.FAKE) {
							resultFake = 1;
						} else {
							resultFake = 0;
						}
						if ((dirtyFlags & 0x20000L) != 0L) {
							if (resultFake != 0) {
								dirtyFlags |= 0x1000L;
							} else {
								dirtyFlags |= 0x800L;
							}
						}
						if ((dirtyFlags & 0x200000L) != 0L) {
							if (resultFake != 0) {
								dirtyFlags |= 0x100000L;
							} else {
								dirtyFlags |= 0x80000L;
							}
						}
					} else {
						resultFake = 0;
					}
					if ((dirtyFlags & 0x1000000L) != 0L) {
						Date createdAt;
						if (request != null) {
							createdAt = request.getCreatedAt();
							updatedAt = request.getUpdatedAt();
						} else {
							createdAt = null;
						}
						Resources viewResources = this.updatedAtText.getResources();
						resultIndeterminable = 1;
						// Both times go through the same updated_at_x template, so formatted texts
						// are compared. For example, a request never changed since creation
						// formats both identically and its updated-at line stays hidden.
						String createdAtString = viewResources.getString(R.string.updated_at_x, createdAt);
						updatedAtString = this.updatedAtText.getResources().getString(R.string.updated_at_x, updatedAt);
						// the update time is only worth showing when it differs from the creation time
						updatedAtVisible = !updatedAtString.equals(createdAtString);
					} else {
						resultIndeterminable = 1;
						updatedAtVisible = false;
					}
				} else {
					resultIndeterminable = 1;
					updatedAtVisible = false;
					resultFake = 0;
				}
				// Net result: the updated-at line shows for an additional-photo status. It also
				// shows for a status that is not completed when the two formatted times differ,
				// and is hidden otherwise.
				if ((dirtyFlags & 0x2000L) == 0L || notCheckCompleted == 0) {
					updatedAtVisible = false;
				}
				if ((dirtyFlags & 0x5L) != 0L) {
					if (additionalPhotoPending != 0) {
						updatedAtVisible = true;
					}
				} else {
					updatedAtVisible = false;
				}
				Drawable drawable;
				int colorInt;
				// For a result that is neither real nor fake (0x800 for colour, 0x80000 for icon),
				// INDETERMINABLE picks purple. Anything else picks the grey icon or the
				// on-background colour.
				if ((dirtyFlags & 0x80800L) != 0L) {
					if (result != RequestResult.INDETERMINABLE) {
						resultIndeterminable = 0;
					}
					if ((dirtyFlags & 0x80000L) != 0L) {
						dirtyFlags |= resultIndeterminable != 0 ? 0x10L : 0x8L;
					}
					if ((dirtyFlags & 0x800L) != 0L) {
						dirtyFlags |= resultIndeterminable != 0 ? 0x400L : 0x200L;
					}
					if ((dirtyFlags & 0x80000L) != 0L) {
						TextView statusText = this.statusText;
						drawable = resultIndeterminable != 0 ? getDrawableFromResource(statusText, R.drawable.icon_purple_small)
								: getDrawableFromResource(statusText, R.drawable.icon_grey_small);
					} else {
						drawable = null;
					}
					if ((dirtyFlags & 0x800L) != 0L) {
						TextView colorView;
						int colorRes;
						if (resultIndeterminable != 0) {
							colorView = this.statusText;
							colorRes = R.color.checkcheck_purple;
						} else {
							colorView = this.statusText;
							colorRes = R.color.color_on_background;
						}
						colorInt = getColorFromResource(colorView, colorRes);
					} else {
						colorInt = 0;
					}
				} else {
					colorInt = 0;
					drawable = null;
				}
				// Each later colour step overrides only when its condition holds, and resets to 0
				// when its gating bit is absent. The colour therefore ends green for REAL, red for
				// FAKE, purple for INDETERMINABLE and on-background otherwise.
				if ((dirtyFlags & 0x20000L) != 0L) {
					if (resultFake != 0) {
						colorInt = getColorFromResource(this.statusText, R.color.checkcheck_red);
					}
				} else {
					colorInt = 0;
				}
				if ((dirtyFlags & 0x200000L) != 0L) {
					if (resultFake != 0) {
						drawable = getDrawableFromResource(this.statusText, R.drawable.icon_red_small);
					}
				} else {
					drawable = null;
				}
				long requestBindDirty = dirtyFlags & 0x5L;
				if (requestBindDirty != 0L) {
					if (resultReal != 0) {
						colorInt = getColorFromResource(this.statusText, R.color.checkcheck_green);
					}
				} else {
					colorInt = 0;
				}
				// Because each later assignment wins, the icon ends yellow for a pending check and
				// grey for a pending additional photo. Otherwise it is green, red, purple or grey
				// according to the result.
				if ((dirtyFlags & 0x8000L) != 0L) {
					if (resultReal != 0) {
						drawable = getDrawableFromResource(this.statusText, R.drawable.icon_green_small);
					}
				} else {
					drawable = null;
				}
				if ((dirtyFlags & 0x80L) != 0L) {
					if (additionalPhotoPending != 0) {
						drawable = getDrawableFromResource(this.statusText, R.drawable.icon_grey_small);
					}
				} else {
					drawable = null;
				}
				if (requestBindDirty != 0L) {
					if (checkPending) {
						drawable = getDrawableFromResource(this.statusText, R.drawable.icon_yellow_small);
					}
				} else {
					drawable = null;
				}
				// All views except the status text are written only on a request change or a full
				// rebind. The pending and summary texts are visible only while the check is
				// pending, and the checked-at line only once it is completed.
				if (requestBindDirty != 0L) {
					androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.statusText, drawable);
					this.statusText.setTextColor(colorInt);
					BindingAdapters.bindVisibility(this.pendingText, checkPending);
					BindingAdapters.bindVisibility(this.summaryText, checkPending);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, summary);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkedAtText, checkedAtString);
					BindingAdapters.bindVisibilityAndHeight(this.checkedAtText, Boolean.valueOf(checkCompleted), null);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedAtText, updatedAtString);
					BindingAdapters.bindVisibilityAndHeight(this.updatedAtText, Boolean.valueOf(updatedAtVisible), null);
				}
				// The status text is rewritten on any change, including a resources-only one,
				// because its string comes from request.status or request.result with the given
				// resources.
				if ((dirtyFlags & 0x7L) != 0L) {
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, resultString);
				}
			}
		}

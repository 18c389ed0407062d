/*
 * Collects a bike's frame type, up to two colours, identifier strings and photos, and writes them
 * into the TheftReportState singleton when onDecline runs. onViewCreated builds the photo adapter
 * and the colour, identifier and photo lists, then restoreSavedDetails copies the stored TheftCase
 * values back into them. onResume runs that restore again, and a flag keeps identifiers from being
 * added twice. Adapters call back through the listener interfaces to select colours, remove or
 * undo photos, and grow the identifier list. Photos come from the camera or a content picker
 * through a chain of permission and result launchers, and addPhotoPlaceholder keeps the photos
 * list ending in a null add-photo slot.
 */
package com.privalio.theftcase.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.base.BaseFragment;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.binding.FragmentTheftcaseBikeFormBinding;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ui.adapters.ColorAdapter;
import com.privalio.ui.adapters.IdentifierAdapter;
import com.privalio.ui.adapters.ImageAdapter;
import com.privalio.theft.listener.BikeTypeListener;
import com.privalio.theft.listener.ColorSelectionListener;
import com.privalio.theft.listener.ConfirmationListener;
import com.privalio.theft.listener.IdentifierFieldListener;
import com.privalio.theft.listener.ImagePickerListener;
import com.privalio.theft.model2.BikeColor;
import com.privalio.theft.model2.IdentifierModel;
import com.privalio.theft.model.FormType;
import com.privalio.theft.report.BikeColours;
import com.privalio.theft.report.TheftReportState;
import com.privalio.util.views.DotIndicatorDecoration;
import com.privalio.util.views.UriFileCopier;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.stella.stella.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/*
Form for the bike details of a theft case: frame type, up to two colours,
identifiers and photos. Values that were saved before are restored when
the screen appears.
*/
public final class BikeFormFragment extends BaseFragment<Object> implements
        ImagePickerListener,
        ConfirmationListener,
        ColorSelectionListener,
        IdentifierFieldListener {
    /**
     * Frame choice from onAgreeChanged: true for the high frame, false for the low one, null while
     * nothing is chosen, which onDecline saves as a null frame type.
     */
    private Boolean isMale;
    /**
     * Target URI that the camera writes into; it is kept in the instance state so the pending
     * capture can still be read if the fragment is recreated while the camera is open.
     */
    private Uri imageUri;
    private ImageAdapter photoAdapter;
    private ColorAdapter colorAdapter;

    private IdentifierAdapter detailAdapter;
    private FragmentTheftcaseBikeFormBinding binding;
    /**
     * Photos shown by photoAdapter, with a trailing null entry for the add slot; every change here
     * is followed by a notify call on photoAdapter.
     */
    private final ArrayList<File> photos = new ArrayList<>();
    /**
     * Identifier rows shown by detailAdapter; only rows that are filled in with non-null text are
     * saved.
     */
    private ArrayList<IdentifierModel> detailItems;
    /**
     * Colour entries whose selected flags hold the current choice; selection is never stored
     * anywhere else in this class.
     */
    private ArrayList<BikeColor> colors;

    /**
     * Index and file of the last photo removed by onImagePicked, used by onReset to put it back at
     * the same place.
     */
    private Integer pendingPosition;
    private File pendingPhoto;
    /**
     * Handler for the latest delayed hide of the removed-photo card; onDestroy clears its pending
     * callbacks.
     */
    private Handler handler;
    /**
     * Set once saved identifiers have been inserted, so the second restore from onResume does not
     * insert them again.
     */
    private boolean identifiersRestored;


    /**
     * Static, so one listener is shared by every instance; create sets it and onDecline notifies
     * it.
     */
    private static BikeTypeListener sharedListener;
    public static final Companion Companion = new Companion();

    /**
     * Launchers are registered as field initialisers because registerForActivityResult must be
     * called before the fragment is created.
     */
    private final ActivityResultLauncher<Uri> takePictureLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), success -> {
        if (success) {
            UriFileCopier copier = new UriFileCopier();
            Context context = requireContext();
            // The camera wrote into imageUri; the image is copied to a temp file so the list holds
            // a plain File.
            File file = copier.copyToTempFile(context, imageUri);
            photos.add(file);
            // Moves the null add slot back to the end after the new photo was appended behind it.
            addPhotoPlaceholder();
            RecyclerView.Adapter<?> adapter = photoAdapter;
            if (adapter != null) {
                // Every item from 0 is refreshed instead of a single insert, since both the new
                // photo and the moved slot changed position.
                adapter.notifyItemRangeChanged(0, photos.size());
            }
            FragmentTheftcaseBikeFormBinding bindingRef = binding;
            if (bindingRef != null) {
                RecyclerView view = bindingRef.photoList;
                if (view != null) {
                    // Scrolls to the last real photo: with three photos plus the slot, size is 4
                    // and the target index is 2.
                    view.smoothScrollToPosition(photos.size() - 2);
                }
            }
        }
    });

    private final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
        // Without camera permission nothing happens and no capture is started.
        if (isGranted) {
            try {
                // createTempFile gives a unique name such as IMG_ plus random digits .jpg in the
                // app's external pictures directory, so earlier captures are not overwritten.
                File photoFile = File.createTempFile("IMG_", ".jpg", requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                // The authority is the package name plus .provider, and it must match a
                // FileProvider declared for the app or getUriForFile throws.
                imageUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", photoFile);
                takePictureLauncher.launch(imageUri);
            } catch (IOException e) {
                // A failed temp-file creation leaves the callback as an unchecked throw of the
                // original IOException.
                throw sneakyThrow(e);
            }
        }
    });

    private final ActivityResultLauncher<String> storagePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            // The photo picker contract needs androidx.activity 1.6; this build has 1.2, whose
            // GetContent picks an image the same way.
            this.pickImageLauncher.launch("image/*");
        }
    });

    private ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
        String pathFromUri;
        // GetContent returns null when nothing is chosen. The placeholder and list refresh
        // below still run in that case.
        if (uri != null) {
            UriFileCopier.Companion companion = UriFileCopier.Companion;
            Context context = requireContext();
            // The picked content is resolved to a file path instead of being copied, unlike the
            // camera path; a null path adds no photo.
            pathFromUri = companion.getFilePath(context, uri);
        } else {
            pathFromUri = null;
        }

        if (pathFromUri != null) {
            photos.add(new File(pathFromUri));
        }

        addPhotoPlaceholder();
        RecyclerView.Adapter<?> adapter = photoAdapter;
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, photos.size());
        }
        FragmentTheftcaseBikeFormBinding bindingRef = binding;
        if (bindingRef != null) {
            RecyclerView view = bindingRef.photoList;
            if (view != null) {
                view.smoothScrollToPosition(photos.size() - 2);
            }
        }
    });

    /**
     * Replaces the listener for all instances, including any already on screen.
     */
    public static final void setSharedListener(BikeTypeListener listener) {
        sharedListener = listener;
    }

    private final void requestStoragePermission() {
        storagePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
    }

    private final void requestCameraPermission() {
        cameraPermissionLauncher.launch("android.permission.CAMERA");
    }

    /**
     * Takes the colour entries from BikeColours and shows them in a horizontal list; the adapter
     * is built only when that list is non-null.
     */
    private final void setupColorList() {
        ArrayList<BikeColor> colors = BikeColours.INSTANCE.getColours();
        this.colors = colors;

        if (colors != null) {
            Context context = requireContext();
            colorAdapter = new ColorAdapter(this, context, colors);
        }

        FragmentTheftcaseBikeFormBinding bindingRef = binding;
        if (bindingRef != null) {
            RecyclerView view = bindingRef.colorList;
            if (view != null) {
                view.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
                view.setAdapter(colorAdapter);
            }
        }
    }

    // A null entry is kept as the last item: the slot for adding a photo.
    private final void addPhotoPlaceholder() {
        if (photos.contains(null)) {
            photos.remove(null);
        }
        photos.add(null);
    }

    /**
     * Puts two empty identifier rows at the top of the list, creating the list when it is null or
     * empty.
     */
    private final void setupDetailList() {
        if (detailItems != null && !detailItems.isEmpty()) {
            // These rows are inserted in reverse so the one built at 206 ends up first.
            detailItems.add(0, new IdentifierModel(null, true, false, false));
            detailItems.add(0, new IdentifierModel(null, false, false, false));
        } else {
            detailItems = new ArrayList<>(Arrays.asList(
                    new IdentifierModel(null, true, false, false),
                    new IdentifierModel(null, false, false, false)
            ));
        }

        FragmentTheftcaseBikeFormBinding bindingRef = binding;
        if (bindingRef != null) {
            ArrayList<IdentifierModel> detailItems = this.detailItems;
            if (detailItems != null) {
                Context context = requireContext();
                detailAdapter = new IdentifierAdapter(this, context, detailItems);
                // The adapter gets this list itself, so later inserts and removals here must be
                // followed by a notify call.
                bindingRef.identifierList.setAdapter(detailAdapter);
                bindingRef.identifierList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            }
        }
    }

    private final void setupPhotoList() {
        FragmentTheftcaseBikeFormBinding bindingRef = binding;
        if (bindingRef != null) {
            RecyclerView view = bindingRef.photoList;
            if (view != null) {
                view.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
                view.setAdapter(photoAdapter);
                // Adds dot indicators under the horizontal photo list, drawn in the inactive and
                // active dot colours.
                view.addItemDecoration(new DotIndicatorDecoration(
                        8,
                        16,
                        24,
                        view.getResources().getColor(R.color.inactive_dot, null),
                        view.getResources().getColor(R.color.active_dot, null)
                ));
            }
        }
    }

    /**
     * Copies the stored TheftCase back into the form; it runs from both onViewCreated and
     * onResume, so each step must be safe to repeat.
     */
    private final void restoreSavedDetails() {
        TheftCase tc = TheftReportState.INSTANCE.getTheftCase();

        FragmentTheftcaseBikeFormBinding bindingRef = binding;
        if (bindingRef != null) {
            // Handling identifiers:
            String additionalDetails = tc.getAdditionalDetails();
            // The limit of -1 keeps trailing empty parts, such as the one after a final bar; those
            // empty parts are skipped below.
            List<String> identifiers = additionalDetails != null
                    ? Arrays.asList(additionalDetails.split("\\|", -1))
                    : null;
            if (!identifiersRestored && identifiers != null && !identifiers.isEmpty()) {
                for (String identifier : identifiers) {
                    if (identifier.equals("")) {
                        continue;
                    }
                    ArrayList<IdentifierModel> items = detailItems;
                    if (items != null) {
                        // Each saved identifier goes to index 0, so the order flips: "A|B" gives
                        // [B, A, blank, blank], and a later save joins them as "B|A".
                        items.add(0, new IdentifierModel(identifier, true, true, false));
                    }
                }
                identifiersRestored = true;
                if (detailAdapter != null) {
                    detailAdapter.notifyDataSetChanged();
                }
            }
            // Handling photos:
            if (TheftReportState.INSTANCE.hasPhotos()) {
                for (File photo : photos) {
                    if (photo != null) {
                        // Only add photos that are not stored yet:
                        if (!TheftReportState.INSTANCE.getPhotos().contains(photo)) {
                            TheftReportState.INSTANCE.getPhotos().add(photo);
                        }
                    }
                }
                photos.clear();
                photos.addAll(TheftReportState.INSTANCE.getPhotos());
                // Clearing removed the add slot, so it is added back at the end.
                addPhotoPlaceholder();
            }
            // Handling primary color:
            String selectedColor = tc.getBikeColor();
            if (selectedColor != null) {
                BikeColor selectedPrimaryColor = null;
                if (colors != null) {
                    for (BikeColor it : colors) {
                        // Colours are matched by their localised display name, ignoring case,
                        // because onDecline stores that name rather than a hex value.
                        if (getString(it.getColorName()).toLowerCase(Locale.ROOT)
                                .equals(selectedColor.toLowerCase(Locale.ROOT))) {
                            selectedPrimaryColor = it;
                            break;
                        }
                    }
                }
                // Setting the flag again on a repeat restore changes nothing, because the count
                // below is recounted from the flags each time.
                if (selectedPrimaryColor != null) {
                    selectedPrimaryColor.setSelected(true);
                }
            }
            // Handling secondary color:
            String selectedSecondColor = tc.getBikeSecondaryColor();
            if (selectedSecondColor != null) {
                BikeColor selectedSecondaryColor = null;
                if (colors != null) {
                    for (BikeColor it : colors) {
                        if (getString(it.getColorName()).toLowerCase(Locale.ROOT)
                                .equals(selectedSecondColor.toLowerCase(Locale.ROOT))) {
                            selectedSecondaryColor = it;
                            break;
                        }
                    }
                }
                if (selectedSecondaryColor != null) {
                    selectedSecondaryColor.setSelected(true);
                }
            }
            // Update primary & secondary selected count:
            int numberOfSelections = 0;
            if (colors != null) {
                for (BikeColor it : colors) {
                    if (it.isSelected()) {
                        numberOfSelections++;
                    }
                }
            }
            // The count is shown as a string through data binding, the same form that
            // onColorSelected uses.
            bindingRef.setSelectedColorCount(String.valueOf(numberOfSelections));
            // Handling frame type:
            if ("male".equals(tc.getBikeFrameType())) {
                onAgreeChanged(true);
            }
            if ("female".equals(tc.getBikeFrameType())) {
                onAgreeChanged(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the camera target so a capture that finishes after recreation still has a
            // URI to read.
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to the container; the fragment manager attaches
        // the returned root.
        FragmentTheftcaseBikeFormBinding bindingRef = FragmentTheftcaseBikeFormBinding.inflate(inflater, container, false);
        binding = bindingRef;
        return bindingRef != null ? bindingRef.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            // Drops the pending hide of the removed-photo card so it cannot run after the fragment
            // is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores again on every return to the screen, for example after the camera or picker,
        // using the guards described in restoreSavedDetails.
        restoreSavedDetails();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentTheftcaseBikeFormBinding bindingRef = binding;
        if (bindingRef != null) {
            bindingRef.setListener(this);
            bindingRef.setSelectedColorCount("0");
            bindingRef.setUser(((AppState) AppReducer.getStore().getState()).getUserState().getUser());
            Context context = requireContext();
            ArrayList<File> photos = this.photos;
            // The photo adapter must exist before setupPhotoList attaches it, and the slot is
            // added before the first layout.
            photoAdapter = new ImageAdapter(this, context, photos);
            addPhotoPlaceholder();
            // Colours must be loaded before restoreSavedDetails, which matches saved names against
            // them.
            setupColorList();
            setupDetailList();
            setupPhotoList();

            // The brand colour is masked to its RGB part and prefixed with 1A as alpha: brand
            // 0xFF112233 becomes 0x112233, formatted as "#1A112233".
            String colorPrefix = "#1A"; // 10% alpha
            int baseColor = ContextCompat.getColor(requireContext(), R.color.brand) & 0xffffff;
            String color = colorPrefix + String.format(Locale.ROOT, "%06x", baseColor);
            bindingRef.removedPhotoCard.setCardForegroundColor(ColorStateList.valueOf(Color.parseColor(color)));
            // Restore previously saved details
            // from a previous appearance of this screen:
            restoreSavedDetails();
        }
    }

    @Override
    public void onAgreeChanged(boolean isMale) {
        FragmentTheftcaseBikeFormBinding bindingRef = binding;
        if (bindingRef != null) {
            this.isMale = isMale;
            if (isMale) {
                bindingRef.highFrameLabel.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.bold));
                bindingRef.lowFrameLabel.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.regular));
                bindingRef.highFrameImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_frame_high_activated));
                bindingRef.lowFrameImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_frame_low));
                bindingRef.highFrameCard.setStrokeColor(ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.brand)
                ));
                bindingRef.lowFrameCard.setStrokeColor(ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.transparent)
                ));
            } else {
                bindingRef.lowFrameLabel.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.bold));
                bindingRef.highFrameLabel.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.regular));
                bindingRef.lowFrameImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_frame_low_activate));
                bindingRef.highFrameImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_frame_high));
                bindingRef.lowFrameCard.setStrokeColor(ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.brand)
                ));
                bindingRef.highFrameCard.setStrokeColor(ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.transparent)
                ));
            }
        }
    }

    @Override
    public void onImagePicked(File url, int position) {
        FragmentTheftcaseBikeFormBinding bindingRef = binding;
        if (bindingRef != null) {
            MaterialCardView card = bindingRef.removedPhotoCard;
            if (card != null) {
                card.setVisibility(View.VISIBLE);
                // A new handler is made on each removal and only the latest is kept, which is the
                // one onDestroy clears.
                Handler handler = new Handler(Looper.getMainLooper());
                this.handler = handler;
                if (handler != null) {
                    handler.postDelayed(() -> card.setVisibility(View.GONE), 2000L);
                }
            }
        }

        // The removal happens even when the binding is null, so the list and the adapter stay in
        // step.
        photos.remove(position);
        RecyclerView.Adapter<?> adapter = photoAdapter;
        if (adapter != null) {
            adapter.notifyItemRemoved(position);
        }
        pendingPosition = position;
        pendingPhoto = url;
    }

    @Override
    public void onReset() {
        Integer pending = pendingPosition;
        if (pending != null) {
            int position = pending;
            photos.add(position, pendingPhoto);
            // Re-adding at a stored index can sit after the slot, so the slot is moved back to the
            // end.
            addPhotoPlaceholder();
            RecyclerView.Adapter<?> adapter = photoAdapter;
            if (adapter != null) {
                adapter.notifyItemInserted(position);
            }
            FragmentTheftcaseBikeFormBinding bindingRef = binding;
            if (bindingRef != null) {
                RecyclerView list = bindingRef.photoList;
                if (list != null) {
                    // The scroll is posted so it runs after the insert has been laid out, and the
                    // binding is read again because it may have changed by then.
                    list.post(() -> {
                        FragmentTheftcaseBikeFormBinding current = binding;
                        if (current != null) {
                            RecyclerView view = current.photoList;
                            if (view != null) {
                                view.smoothScrollToPosition(position);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onAddImage() {
        // The negative button opens the picker path through the storage permission, and the
        // positive one opens the camera path through the camera permission.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getResources().getString(R.string.add_picture_ebike))
                .setNegativeButton(getResources().getString(R.string.choose_photo), (dialogInterface, i) ->
                        requestStoragePermission())
                .setPositiveButton(getResources().getString(R.string.take_photo), (dialogInterface, i) ->
                        requestCameraPermission())
                .show();
    }

    @Override
    public void onAccept() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.popBackStack();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * @param savedListener notified when the bike form has been saved
         */
        public final BikeFormFragment create(BikeTypeListener savedListener) {
            BikeFormFragment.setSharedListener(savedListener);
            Bundle bundle = new Bundle();
            BikeFormFragment fragment = new BikeFormFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onFieldFocused(int position) {
        ArrayList<IdentifierModel> items = detailItems;
        if (items != null) {
            items.remove(position);
        }
        RecyclerView.Adapter<?> adapter = detailAdapter;
        if (adapter != null) {
            adapter.notifyItemRemoved(position);
        }
        if (detailAdapter != null) {
            detailAdapter.notifyDataSetChanged();
        }
        if (detailItems != null && detailItems.size() == 1) {
            detailItems.add(0, new IdentifierModel(null, true, false, false));
            if (detailAdapter != null) {
                detailAdapter.notifyItemInserted(0);
            }
        }
    }

    @Override
    public void onFieldChanged(int position, boolean onFocusAbove) {
        ArrayList<IdentifierModel> items = detailItems;
        if (items != null) {
            int currentListSize = items.size();

            // First, defocus all the fields:
            for (IdentifierModel it : items) {
                it.setFocussed(false);
            }

            // Then add a new field on top or bottom, and mark it as active:
            int nextPosition = onFocusAbove ? position - 1 : position + 1;
            items.add(nextPosition, new IdentifierModel(null, true, false, true));

            // Then notify that a field has been added, updating the position:
            RecyclerView.Adapter<?> adapter = detailAdapter;
            if (adapter != null) {
                adapter.notifyItemInserted(nextPosition);
                // The range uses the size from before the insert, and the full refresh at 576
                // redraws every row with its cleared focus anyway.
                adapter.notifyItemRangeChanged(0, currentListSize);
            }

            FragmentTheftcaseBikeFormBinding bindingRef = binding;
            if (bindingRef != null) {
                RecyclerView view = bindingRef.identifierList;
                if (view != null) {
                    view.smoothScrollToPosition(nextPosition);
                    view.requestFocus(nextPosition);
                }
            }

            // Then notify that all fields have become inactive:
            if (detailAdapter != null) {
                detailAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFieldSubmitted(String number, int position) {
        ArrayList<IdentifierModel> items = detailItems;
        if (items != null) {
            IdentifierModel it = items.get(position);
            if (it != null) {
                it.setText(number);
                it.setFilledIn(true);
            }
        }
    }

    @Override
    public void onDecline() {
        ArrayList<BikeColor> selectedColours;
        if (colors != null) {
            selectedColours = new ArrayList<>();
            for (BikeColor it : colors) {
                if (it.isSelected()) {
                    selectedColours.add(it);
                }
            }
        } else {
            selectedColours = null;
        }
        String frameType = null;
        if (isMale != null) {
            frameType = Boolean.TRUE.equals(isMale) ? "male" : "female";
        }
        ArrayList<String> identifiers = new ArrayList<>();
        if (detailItems != null) {
            for (IdentifierModel it : detailItems) {
                if (it.isFilledIn()) {
                    String identifier = it.getText();
                    if (identifier != null) {
                        identifiers.add(identifier);
                    }
                }
            }
        }

        // Identifiers are joined with a bar, for example "A" and "B" become "A|B"; an empty list
        // saves null, not an empty string.
        String combinedIdentifiers = identifiers.isEmpty() ? null : TextUtils.join("|", identifiers);

        // Primary and secondary come from colour-list order, not tap order: with the list [black,
        // red, blue] and blue tapped first, black is primary and blue is secondary.
        String primaryColor = selectedColours != null && !selectedColours.isEmpty()
                ? getString(selectedColours.get(0).getColorName())
                : null;
        String secondaryColor = selectedColours == null || selectedColours.isEmpty() || selectedColours.size() == 1
                ? null
                : getString(selectedColours.get(1).getColorName());

        TheftReportState.INSTANCE.fillBikeDetails(
                frameType,
                primaryColor,
                secondaryColor,
                combinedIdentifiers
        );

        // Null slots are skipped, and files already stored are not added again.
        for (File photo : photos) {
            if (photo != null) {
                // Only add photos that are not stored yet:
                if (!TheftReportState.INSTANCE.getPhotos().contains(photo)) {
                    TheftReportState.INSTANCE.getPhotos().add(photo);
                }
            }
        }

        onAccept();
        BikeTypeListener listener = sharedListener;
        if (listener != null) {
            // The listener is told after the back stack pop is requested.
            listener.onItemSelected(FormType.BikeForm);
        }
    }

    @Override
    public void onColorSelected(BikeColor color, int position) {
        FragmentTheftcaseBikeFormBinding bindingRef = binding;
        if (bindingRef != null) {
            // Max two colors
            BikeColor selectedColor = null;
            if (colors != null) {
                for (BikeColor it : colors) {
                    // First it looks for an already selected entry with the same hex, which
                    // decides whether this tap deselects.
                    if (it.isSelected() && Objects.equals(it.getHexColor(), color.getHexColor())) {
                        selectedColor = it;
                        break;
                    }
                }
            }
            int selectedCount = 0;
            if (colors != null) {
                for (BikeColor it : colors) {
                    if (it.isSelected()) {
                        selectedCount++;
                    }
                }
            }
            // If the color was already selected, deselect it:
            if (selectedColor != null) {
                selectedColor.setSelected(false);
                // The shown count is computed from the count taken before the flag was cleared, so
                // two selected gives 1 here.
                bindingRef.setSelectedColorCount(String.valueOf(selectedCount - 1));
                if (colorAdapter != null) {
                    colorAdapter.notifyItemChanged(position);
                }
                return;
            } else if (selectedCount >= 2) {
                // If the max 2 colors are already selected, return:
                return;
            }
            // Else (if an additional non-selected color was selected) mark as selected:
            if (colors != null) {
                // The first entry with a matching hex is chosen, whatever position the adapter
                // reported.
                for (BikeColor it : colors) {
                    if (Objects.equals(it.getHexColor(), color.getHexColor())) {
                        selectedColor = it;
                        break;
                    }
                }
            }
            if (selectedColor != null) {
                selectedColor.setSelected(true);
                if (colorAdapter != null) {
                    colorAdapter.notifyDataSetChanged();
                }
            }
            bindingRef.setSelectedColorCount(String.valueOf(selectedCount + 1));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

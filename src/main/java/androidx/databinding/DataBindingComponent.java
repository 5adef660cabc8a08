package androidx.databinding;

/** What the data-binding compiler generates per app; this app's layouts use no instance binding adapters. */
public interface DataBindingComponent {
}
